/*
 * Tests the PID selection screen built from the OBDInterpreter singleton. The first test checks
 * that boxes appear only once availability is known, and that each box is enabled, coloured and
 * ticked according to availability and selection. The second clicks boxes and the check-all,
 * check-none, exit and back controls, and checks when the interpreter's selection changes. The
 * interpreter is reset before each test so that availability does not carry over.
 */
package com.mirerio.stagmobile.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import com.mirerio.stagmobile.R;
import com.mirerio.stagmobile.Singletons;
import com.mirerio.stagmobile.ugic.interpreters.OBDInterpreter;

import java.util.BitSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.ObdPid;

@RunWith(RobolectricTestRunner.class)
public class OBDPidsActivityTest {
    private OBDInterpreter interpreter;

    @Before
    public void newInterpreter() throws ReflectiveOperationException {
        Singletons.reset(OBDInterpreter.class);
        interpreter = OBDInterpreter.getInstance();
    }

    /**
     * Builds a 96-bit set with the bit at each given PID's id set, the same layout the interpreter
     * uses.
     */
    private static BitSet pids(ObdPid... pids) {
        BitSet bits = new BitSet(96);
        for (ObdPid pid : pids) bits.set(pid.id);
        return bits;
    }

    private static OBDPidsActivity start() {
        return Robolectric.buildActivity(OBDPidsActivity.class).setup().get();
    }

    // The boxes are added in the order of ObdPid.values().
    private static CheckBox box(OBDPidsActivity activity, ObdPid pid) {
        return (CheckBox) activity.mLayout.getChildAt(pid.ordinal());
    }

    @Test
    public void listsEveryPidByAvailability() {
        // Before any availability is reported, the interpreter's map is empty and the screen adds
        // no boxes.
        assertEquals(0, start().mLayout.getChildCount());

        BitSet available = pids(ObdPid.ENGINE_RPM, ObdPid.VEHICLE_SPEED);
        // COOLANT_TEMPERATURE is selected but unavailable, so its box is disabled, grey and
        // unticked. ENGINE_RPM is available and selected, so it is ticked. VEHICLE_SPEED is
        // available but not selected.
        BitSet selected = pids(ObdPid.ENGINE_RPM, ObdPid.COOLANT_TEMPERATURE);
        interpreter.setAvailablePids(available);
        interpreter.setSelectedPids(selected);
        OBDPidsActivity activity = start();

        assertEquals(ObdPid.values().length, activity.mLayout.getChildCount());
        int black = activity.getResources().getColor(R.color.ColorBlack);
        int grey = activity.getResources().getColor(R.color.ColorGrey);
        for (ObdPid pid : ObdPid.values()) {
            CheckBox box = box(activity, pid);
            boolean isAvailable = available.get(pid.id);
            assertEquals(pid.label, box.getText().toString());
            assertEquals(isAvailable, box.isEnabled());
            assertEquals(isAvailable ? black : grey, box.getCurrentTextColor());
            assertEquals(isAvailable && selected.get(pid.id), box.isChecked());
        }
    }

    @Test
    public void editsTheSelectionAndHandsItBackOnExitOrBack() {
        interpreter.setAvailablePids(pids(ObdPid.ENGINE_LOAD, ObdPid.ENGINE_RPM, ObdPid.VEHICLE_SPEED));
        interpreter.setSelectedPids(pids(ObdPid.ENGINE_RPM));
        OBDPidsActivity activity = start();

        // Clicks edit only the screen's working set. After speed is ticked and RPM unticked, it
        // holds speed alone, while the interpreter keeps RPM until exit.
        box(activity, ObdPid.VEHICLE_SPEED).performClick();
        box(activity, ObdPid.ENGINE_RPM).performClick();
        assertEquals(pids(ObdPid.VEHICLE_SPEED), OBDPidsActivity.getCheckedPids(activity));
        assertEquals(pids(ObdPid.ENGINE_RPM), interpreter.getSelectedPids());

        // Check-all ticks only the three available boxes; THROTTLE_POSITION is disabled and stays
        // unticked.
        activity.mButtonCheckAll.performClick();
        assertEquals(pids(ObdPid.ENGINE_LOAD, ObdPid.ENGINE_RPM, ObdPid.VEHICLE_SPEED), OBDPidsActivity.getCheckedPids(activity));
        assertFalse(box(activity, ObdPid.THROTTLE_POSITION).isChecked());
        // Check-none unticks every box, leaving an empty set.
        activity.mButtonCheckNone.performClick();
        assertEquals(new BitSet(), OBDPidsActivity.getCheckedPids(activity));

        box(activity, ObdPid.VEHICLE_SPEED).performClick();
        // Exit copies the working set into the interpreter and finishes the screen.
        activity.mButtonExit.performClick();
        assertEquals(pids(ObdPid.VEHICLE_SPEED), interpreter.getSelectedPids());
        assertTrue(activity.isFinishing());

        // A new screen starts from the stored selection, speed. Back stores it with engine load
        // added, just as exit would.
        OBDPidsActivity again = start();
        box(again, ObdPid.ENGINE_LOAD).performClick();
        again.onBackPressed();
        assertEquals(pids(ObdPid.ENGINE_LOAD, ObdPid.VEHICLE_SPEED), interpreter.getSelectedPids());
        assertTrue(again.isFinishing());
    }
}
