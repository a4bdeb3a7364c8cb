/*
 * Plain JVM tests for OBDInterpreter. They check that availability covers every PID once reported,
 * and that the selection is copied both on the way in and on the way out.
 */
package com.mirerio.stagmobile.ugic.interpreters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.mirerio.stagmobile.Singletons;

import java.util.BitSet;
import java.util.EnumMap;

import org.junit.Before;
import org.junit.Test;

import unnamed.ObdPid;

public class OBDInterpreterTest {
    private OBDInterpreter interpreter;

    @Before
    public void newInterpreter() throws ReflectiveOperationException {
        // Resetting gives each test a new interpreter whose availability map is still empty.
        Singletons.reset(OBDInterpreter.class);
        interpreter = OBDInterpreter.getInstance();
    }

    @Test
    public void availabilityCoversEveryPidOnceReported() {
        assertTrue(interpreter.getPidAvailability().isEmpty());

        BitSet available = new BitSet();
        available.set(ObdPid.ENGINE_LOAD.id);
        interpreter.setAvailablePids(available);
        EnumMap<ObdPid, Boolean> availability = interpreter.getPidAvailability();
        assertEquals(ObdPid.values().length, availability.size());
        // A PID whose bit is clear is in the map as false rather than missing, so get returns
        // false, not null.
        assertTrue(availability.get(ObdPid.ENGINE_LOAD));
        assertFalse(availability.get(ObdPid.ENGINE_RPM));
    }

    @Test
    public void selectionIsCopiedInAndOut() {
        BitSet selected = new BitSet();
        selected.set(ObdPid.ENGINE_RPM.id);
        interpreter.setSelectedPids(selected);
        BitSet expected = (BitSet) selected.clone();

        // Changing the caller's set after setSelectedPids, or changing a set the getter returned,
        // leaves the stored selection at RPM alone.
        selected.set(ObdPid.VEHICLE_SPEED.id);
        interpreter.getSelectedPids().set(ObdPid.ENGINE_LOAD.id);
        assertEquals(expected, interpreter.getSelectedPids());
    }
}
