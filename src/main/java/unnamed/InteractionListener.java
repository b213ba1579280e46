package unnamed;

import android.os.Bundle;

/**
 * Receives results from dialogs, fragments and other screens; the Bundle's "type" names the event.
 */
public interface InteractionListener {
    void onInteraction(Bundle bundle);
}
