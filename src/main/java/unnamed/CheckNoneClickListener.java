/*
 * Click handler for the check-none button on the PID screen.
 */
package unnamed;

import android.util.SparseArray;
import android.view.View;
import android.widget.CheckBox;

import com.mirerio.stagmobile.activities.OBDPidsActivity;

/**
 * Unticks every PID box; each box's PidCheckedListener updates the selection.
 */
public class CheckNoneClickListener implements View.OnClickListener {
    public CheckNoneClickListener(OBDPidsActivity activity) {
    }

    @Override
    public void onClick(View view) {
        SparseArray<CheckBox> checkBoxes = OBDPidsActivity.getCheckBoxes();
        // Unlike check-all, this also unticks disabled boxes. A box that is already unticked does
        // not change, so its change listener is not called.
        for (int i = 0; i < checkBoxes.size(); i++) checkBoxes.valueAt(i).setChecked(false);
    }
}
