/*
 * Inflates the red-envelope screen's layout once and holds its close button, bottom bar and event
 * grid for the screen to use.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bellanex.ayun.livingclock.R;

public class RedEnvelopesBinding {
    private final View root;
    public final View closeButton;
    public final View bottomBar;
    public final RecyclerView recyclerView;

    private RedEnvelopesBinding(View root) {
        this.root = root;
        closeButton = root.findViewById(R.id.close_button);
        // bottomBar is the view with id stopper_button.
        bottomBar = root.findViewById(R.id.stopper_button);
        recyclerView = root.findViewById(R.id.red_envelopes_recycler);
    }

    public static RedEnvelopesBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent, so the root's layout attributes aren't applied as params.
        return new RedEnvelopesBinding(inflater.inflate(R.layout.activity_red_envelopes, null, false));
    }

    public View getRoot() {
        return root;
    }
}
