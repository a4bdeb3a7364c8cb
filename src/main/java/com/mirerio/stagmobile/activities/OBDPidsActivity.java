/*
 * Shows one checkbox per OBD PID, lets the user choose which ones are selected, and hands that
 * choice back to the shared interpreter on a back press. onCreate sets the layout, injects the
 * views and attaches the three button listeners before filling the layout, which needs mLayout to
 * be injected first. The boxes sit in a static map keyed by PID id, and static getters expose it
 * along with each activity's selection set and interpreter.
 */
package com.mirerio.stagmobile.activities;

import android.app.Activity;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mirerio.stagmobile.MainApplication;
import com.mirerio.stagmobile.R;
import com.mirerio.stagmobile.ugic.interpreters.OBDInterpreter;

import java.util.BitSet;
import java.util.EnumMap;

import unnamed.ObdPid;
import unnamed.ExitClickListener;
import unnamed.CheckAllClickListener;
import unnamed.CheckNoneClickListener;
import unnamed.PidCheckedListener;

public class OBDPidsActivity extends Activity {

    /**
     * Static, so it outlives each activity instance; a box whose PID id is already in the map
     * replaces the earlier entry.
     */
    private final static SparseArray<CheckBox> checkBoxes = new SparseArray<>();

    public static SparseArray<CheckBox> getCheckBoxes() {
        return checkBoxes;
    }

    private OBDInterpreter interpreter = OBDInterpreter.getInstance();
    /**
     * Replaced by the interpreter's selection in populateCheckBoxes; the 96 only sizes the initial
     * BitSet, which grows as needed.
     */
    private BitSet checkedPids = new BitSet(96);

    public static BitSet getCheckedPids(OBDPidsActivity activity) { return activity.checkedPids; }
    public static OBDInterpreter getInterpreter(OBDPidsActivity activity) { return activity.interpreter; }

    @InjectView(R.id.activity_obd_pids_linearLayout)
    LinearLayout mLayout;

    @InjectView(R.id.activity_obd_checkall)
    Button mButtonCheckAll;
    @InjectView(R.id.activity_obd_checknone)
    Button mButtonCheckNone;
    @InjectView(R.id.activity_obd_exit)
    Button mButtonExit;

    private void populateCheckBoxes() {
        // Adds one checkbox per PID; unavailable PIDs are greyed out and disabled

        checkedPids = interpreter.getSelectedPids();
        EnumMap<ObdPid, Boolean> availability = interpreter.getPidAvailability();
        ObdPid[] pids = ObdPid.values();

        // An EnumMap whose size equals the number of constants holds every PID, so the unboxing
        // get calls below cannot meet a missing key; otherwise no boxes are added.
        if(availability.size() == pids.length) {
            for (ObdPid pid : pids) {
                CheckBox checkBox = new CheckBox(this);
                checkBox.setText(pid.label);
                if(availability.get(pid))
                    checkBox.setTextColor(getResources().getColor(R.color.ColorBlack));
                else
                    checkBox.setTextColor(getResources().getColor(R.color.ColorGrey));
                checkBox.setEnabled(availability.get(pid));
                // A PID that is selected but unavailable shows unchecked, yet its bit in
                // checkedPids stays set.
                checkBox.setChecked(checkedPids.get(pid.id) && availability.get(pid));
                mLayout.addView(checkBox);

                // Attached after setChecked, so setting the initial state does not fire the
                // listener.
                checkBox.setOnCheckedChangeListener(new PidCheckedListener(this));

                checkBoxes.put(pid.id, checkBox);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Hands the current selection back to the interpreter on leaving.
        interpreter.setSelectedPids(checkedPids);

        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_obd_pids);

        ButterKnife.inject(this);

        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        mButtonExit.setOnClickListener(new ExitClickListener(this));
        mButtonCheckAll.setOnClickListener(new CheckAllClickListener(this));
        mButtonCheckNone.setOnClickListener(new CheckNoneClickListener(this));

        populateCheckBoxes();
    }

    @Override
    protected void onResume() {
        super.onResume();

        MainApplication.getInstance().setCurrentActivity(this);
    }

    /**
     * Walks the map from the end, so each removeAt shifts only entries already checked.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Drops this screen's boxes from the static map, so it does not hold the finished activity.
        for (int i = checkBoxes.size() - 1; i >= 0; i--)
            if (checkBoxes.valueAt(i).getContext() == this) checkBoxes.removeAt(i);
    }
}
