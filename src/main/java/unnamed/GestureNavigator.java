package unnamed;

/**
 * The app's shared flows that screens start (agreement, update download, sponsor header, recharge,
 * content feed); each screen's issue adds the members its screens call.
 */
public class GestureNavigator {
    private static final GestureNavigator instance = new GestureNavigator();

    public static GestureNavigator get() {
        return instance;
    }
}
