package unnamed;

/**
 * Called when a gesture (or the direct route) has entered the next screen.
 */
public interface GestureEnterCallback {
    void onEnter();
}
