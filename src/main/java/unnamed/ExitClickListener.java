package unnamed;

import android.view.View;

import com.mirerio.stagmobile.activities.OBDPidsActivity;

/**
 * Hands the edited selection to the interpreter and closes the screen.
 */
public class ExitClickListener implements View.OnClickListener {
    private final OBDPidsActivity activity;

    public ExitClickListener(OBDPidsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        OBDPidsActivity.getInterpreter(activity).setSelectedPids(OBDPidsActivity.getCheckedPids(activity));
        activity.finish();
    }
}
