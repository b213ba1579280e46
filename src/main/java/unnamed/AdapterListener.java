package unnamed;

import android.os.Bundle;

/**
 * Item events from the list adapters to their screen.
 */
public interface AdapterListener {
    void onAdapterInteraction(Bundle bundle, ItemType type);
}
