package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.mirerio.stagmobile.activities.InfoActivity;

/**
 * Refreshes the info screen on the actions that its filter lets through.
 */
public class InfoReceiver extends BroadcastReceiver {
    private final InfoActivity activity;

    public InfoReceiver(InfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        InfoActivity.refresh(activity);
    }
}
