/*
 * Click handler for the check-all button on the PID screen.
 */
package unnamed;

import android.util.SparseArray;
import android.view.View;
import android.widget.CheckBox;

import com.mirerio.stagmobile.activities.OBDPidsActivity;

/**
 * Ticks every enabled PID box; each box's PidCheckedListener updates the selection.
 */
public class CheckAllClickListener implements View.OnClickListener {
    /**
     * The activity is not kept, because the boxes come from the static
     * OBDPidsActivity.getCheckBoxes().
     */
    public CheckAllClickListener(OBDPidsActivity activity) {
    }

    @Override
    public void onClick(View view) {
        SparseArray<CheckBox> checkBoxes = OBDPidsActivity.getCheckBoxes();
        for (int i = 0; i < checkBoxes.size(); i++) {
            // Disabled boxes are left alone, so this never ticks a PID the car does not offer.
            if (checkBoxes.valueAt(i).isEnabled()) checkBoxes.valueAt(i).setChecked(true);
        }
    }
}
