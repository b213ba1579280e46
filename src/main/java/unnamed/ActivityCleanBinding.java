/*
 * Inflates the activity_clean layout once and looks up its views by id, keeping each in a final
 * field so the screen reads them without repeated lookups; getRoot returns the inflated tree,
 * which the caller sets as its content.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bellanex.ayun.livingclock.R;

/**
 * View binding of activity_clean.xml (CleanActivity).
 */
public class ActivityCleanBinding {
    private final View root;
    public final View btnClose;
    public final View btnOneClean;
    public final View btnSafeClean;
    public final TextView sizeText;
    public final TextView countText;
    public final RecyclerView recyclerView;

    private ActivityCleanBinding(View root) {
        this.root = root;
        btnClose = root.findViewById(R.id.btnClose);
        btnOneClean = root.findViewById(R.id.btnOneClean);
        btnSafeClean = root.findViewById(R.id.btnSafeClean);
        sizeText = root.findViewById(R.id.clean_size);
        countText = root.findViewById(R.id.clean_count);
        recyclerView = root.findViewById(R.id.clean_recycler);
    }

    public static ActivityCleanBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false means the root's layout_* attributes are not
        // turned into layout params until the tree is attached elsewhere.
        return new ActivityCleanBinding(inflater.inflate(R.layout.activity_clean, null, false));
    }

    public View getRoot() {
        return root;
    }
}
