/*
 * Copies one PID checkbox's state into the PID screen's working selection whenever that state
 * changes.
 */
package unnamed;

import android.util.SparseArray;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.mirerio.stagmobile.activities.OBDPidsActivity;

/**
 * Keeps the screen's selection in step with a PID's box.
 */
public class PidCheckedListener implements CompoundButton.OnCheckedChangeListener {
    private final OBDPidsActivity activity;

    public PidCheckedListener(OBDPidsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        SparseArray<CheckBox> checkBoxes = OBDPidsActivity.getCheckBoxes();
        // Finds the PID by looking the box up in the static box array, whose keys are PID ids.
        // indexOfValue compares by reference, so the button must be one of those boxes.
        int pid = checkBoxes.keyAt(checkBoxes.indexOfValue((CheckBox) button));
        // Sets the bit directly in the screen's own set. The interpreter gets it only on exit or
        // back.
        OBDPidsActivity.getCheckedPids(activity).set(pid, isChecked);
    }
}
