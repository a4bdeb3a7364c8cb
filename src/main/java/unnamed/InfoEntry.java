package unnamed;

/**
 * The entries of the controller's history, each with its index in ControllerInfo.
 */
public enum InfoEntry {
    FIRST_CONNECTION(0),
    FIRST_MODIFICATION(1),
    LAST_CONNECTION(2),
    MODIFICATION_1(3),
    MODIFICATION_2(4),
    MODIFICATION_3(5),
    MODIFICATION_4(6),
    MODIFICATION_5(7),
    ERASE(8);

    public final int index;

    InfoEntry(int index) {
        this.index = index;
    }
}
