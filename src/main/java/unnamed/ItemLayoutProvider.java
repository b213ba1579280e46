/*
 * Inflates a row with its parent's context and layout params but unattached, since RecyclerView
 * attaches rows itself.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Inflates an adapter's row layouts.
 */
public class ItemLayoutProvider {

    public View inflate(ViewGroup parent, int layoutRes) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
    }
}
