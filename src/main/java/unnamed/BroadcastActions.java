package unnamed;

/**
 * Actions that the controller link broadcasts through LocalBroadcastManager.
 */
public final class BroadcastActions {
    public static final String ACTION_DATA_RECEIVED = "com.mirerio.stagmobile.ACTION_DATA_RECEIVED";
    public static final String ACTION_CONNECTION_CHANGED = "com.mirerio.stagmobile.ACTION_CONNECTION_CHANGED";

    private BroadcastActions() {
    }
}
