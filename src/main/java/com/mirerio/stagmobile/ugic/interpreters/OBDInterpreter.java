package com.mirerio.stagmobile.ugic.interpreters;

import java.util.BitSet;
import java.util.EnumMap;

import unnamed.ObdPid;

/**
 * The OBD PIDs that the car offers, as the controller link reports them, and the PIDs the user
 * selected to read.
 */
public class OBDInterpreter {
    private static OBDInterpreter instance;

    private final EnumMap<ObdPid, Boolean> pidAvailability = new EnumMap<>(ObdPid.class);
    private BitSet selectedPids = new BitSet(96);

    private OBDInterpreter() {
    }

    public static synchronized OBDInterpreter getInstance() {
        if (instance == null) instance = new OBDInterpreter();
        return instance;
    }

    /**
     * Takes the availability from the link: bit n is set when PID n is available.
     */
    public void setAvailablePids(BitSet availablePids) {
        for (ObdPid pid : ObdPid.values()) pidAvailability.put(pid, availablePids.get(pid.id));
    }

    /**
     * Empty until the link has reported the availability, then an entry for every ObdPid.
     */
    public EnumMap<ObdPid, Boolean> getPidAvailability() {
        return pidAvailability;
    }

    public BitSet getSelectedPids() {
        return (BitSet) selectedPids.clone();
    }

    public void setSelectedPids(BitSet pids) {
        selectedPids = (BitSet) pids.clone();
    }
}
