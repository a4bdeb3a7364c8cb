package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The gas controller's record, filled by the controller link: the history entries (indexed by
 * InfoEntry.index), the work-time counters on petrol and on gas, and the maintenance date.
 */
public class ControllerInfo {
    private static final String NONE = "-";

    private static ControllerInfo instance;

    // A null time marks an entry that was never recorded.
    private final Long[] times = new Long[InfoEntry.values().length];
    private final int[] codes = new int[InfoEntry.values().length];
    private int fuelHours;
    private int lastFuelHours;
    private int gazHours;
    private int lastGazHours;
    private Long maintenance;

    private ControllerInfo() {
    }

    public static synchronized ControllerInfo getInstance() {
        if (instance == null) instance = new ControllerInfo();
        return instance;
    }

    public void setEntry(int index, long time, int code) {
        times[index] = time;
        codes[index] = code;
    }

    public String formatDate(int index) {
        return format("dd.MM.yyyy", times[index]);
    }

    public String formatTime(int index) {
        return format("HH:mm", times[index]);
    }

    public String formatCode(int index) {
        return times[index] == null ? NONE : String.format(Locale.US, "%04X", codes[index]);
    }

    /**
     * The index of the recorded entry with the latest time, FIRST_CONNECTION's when none is.
     */
    public int getCodeIndex() {
        int newest = InfoEntry.FIRST_CONNECTION.index;
        for (int i = 0; i < times.length; i++) {
            if (times[i] != null && (times[newest] == null || times[i] > times[newest])) newest = i;
        }
        return newest;
    }

    public void setFuel(int hours, int lastHours) {
        fuelHours = hours;
        lastFuelHours = lastHours;
    }

    public void setGaz(int hours, int lastHours) {
        gazHours = hours;
        lastGazHours = lastHours;
    }

    public String getFuelText() {
        return fuelHours + " h";
    }

    public String getLastFuelText() {
        return lastFuelHours + " h";
    }

    public String getGazText() {
        return gazHours + " h";
    }

    public String getLastGazText() {
        return lastGazHours + " h";
    }

    public void setMaintenance(long time) {
        maintenance = time;
    }

    /** The maintenance date, null when not set. */
    public Long getMaintenance() {
        return maintenance;
    }

    public String getMaintenanceText() {
        return format("dd.MM.yyyy", maintenance);
    }

    private static String format(String pattern, Long time) {
        return time == null ? NONE : new SimpleDateFormat(pattern, Locale.US).format(new Date(time));
    }
}
