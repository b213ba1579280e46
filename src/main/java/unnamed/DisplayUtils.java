package unnamed;

import android.content.Context;

/**
 * Screen unit conversions.
 */
public class DisplayUtils {
    private static final DisplayUtils instance = new DisplayUtils();

    public static DisplayUtils get() {
        return instance;
    }

    /** dp to px on the context's display, rounded. */
    public int parse_dp(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
