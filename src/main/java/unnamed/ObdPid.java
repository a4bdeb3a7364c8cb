/*
 * Lists the PIDs the PID screen offers, pairing each hexadecimal PID number with the label its
 * checkbox shows.
 */
package unnamed;

/**
 * Standard OBD-II mode 01 PIDs that can be selected for reading.
 */
public enum ObdPid {
    /**
     * Ordinal and id differ: ENGINE_LOAD has ordinal 0 but id 0x04, and 0x0A is skipped. Code that
     * orders boxes by ordinal must not be mixed with code that indexes bit sets by id.
     */
    ENGINE_LOAD(0x04, "Engine load"),
    COOLANT_TEMPERATURE(0x05, "Coolant temperature"),
    SHORT_FUEL_TRIM_1(0x06, "Short term fuel trim (bank 1)"),
    LONG_FUEL_TRIM_1(0x07, "Long term fuel trim (bank 1)"),
    SHORT_FUEL_TRIM_2(0x08, "Short term fuel trim (bank 2)"),
    LONG_FUEL_TRIM_2(0x09, "Long term fuel trim (bank 2)"),
    INTAKE_PRESSURE(0x0B, "Intake manifold pressure"),
    ENGINE_RPM(0x0C, "Engine RPM"),
    VEHICLE_SPEED(0x0D, "Vehicle speed"),
    TIMING_ADVANCE(0x0E, "Timing advance"),
    INTAKE_AIR_TEMPERATURE(0x0F, "Intake air temperature"),
    MAF_AIR_FLOW(0x10, "MAF air flow rate"),
    THROTTLE_POSITION(0x11, "Throttle position");

    /** The PID number, under 96. */
    public final int id;
    /**
     * The text shown on this PID's checkbox.
     */
    public final String label;

    ObdPid(int id, String label) {
        this.id = id;
        this.label = label;
    }
}
