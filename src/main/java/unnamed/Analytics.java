package unnamed;

/**
 * User-behaviour events. The analytics service is outside the app here, so each event is logged.
 */
public class Analytics {
    private static final Analytics instance = new Analytics();

    public static Analytics get() {
        return instance;
    }

    public void send_behavior(String event) {
        Logger.d("behavior:" + event);
    }
}
