package unnamed;

/**
 * The connected gas controller; the controller link sets its serial number.
 */
public class DeviceInfo {
    private static DeviceInfo instance;

    public String serialNumber = "";

    private DeviceInfo() {
    }

    public static synchronized DeviceInfo getInstance() {
        if (instance == null) instance = new DeviceInfo();
        return instance;
    }
}
