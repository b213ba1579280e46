/*
 * Inflates activity_power and resolves fifteen views by id: a close button, six action buttons
 * (auto start, doze, floating window, background start, notification, notification policy), five
 * state labels, a hint view and two RecyclerViews. Every action button except auto start has a
 * state label of the same name, so the doze button pairs with dozeState, and so on. All lookups
 * run once in the private constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bellanex.ayun.livingclock.R;

/**
 * View binding of activity_power.xml (PowerActivity); the buttons carry the ids its click handler
 * compares against (R.id.power_*).
 */
public class ActivityPowerBinding {
    private final View root;
    public final View closeButton;
    public final View autoStartButton;
    public final View dozeButton;
    public final View suspendedWindowButton;
    public final View backgroundStartButton;
    public final View notificationButton;
    public final View notificationPolicyButton;
    /**
     * There are five state labels, one for each button from doze onward; autoStartButton has no
     * state label.
     */
    public final TextView dozeState;
    public final TextView suspendedWindowState;
    public final TextView backgroundStartState;
    public final TextView notificationState;
    public final TextView notificationPolicyState;
    public final View stateHintView;
    /**
     * Neither RecyclerView gets a layout manager or adapter here, and a RecyclerView without a
     * layout manager lays out no items.
     */
    public final RecyclerView teachingVideoRecycler;
    public final RecyclerView housekeeperRecycler;

    private ActivityPowerBinding(View root) {
        this.root = root;
        closeButton = root.findViewById(R.id.power_close);
        autoStartButton = root.findViewById(R.id.power_auto_start);
        dozeButton = root.findViewById(R.id.power_doze);
        suspendedWindowButton = root.findViewById(R.id.power_suspended_window);
        backgroundStartButton = root.findViewById(R.id.power_background_start);
        notificationButton = root.findViewById(R.id.power_notification);
        notificationPolicyButton = root.findViewById(R.id.power_notification_policy);
        dozeState = root.findViewById(R.id.power_doze_state);
        suspendedWindowState = root.findViewById(R.id.power_suspended_window_state);
        backgroundStartState = root.findViewById(R.id.power_background_start_state);
        notificationState = root.findViewById(R.id.power_notification_state);
        notificationPolicyState = root.findViewById(R.id.power_notification_policy_state);
        stateHintView = root.findViewById(R.id.power_state_hint);
        teachingVideoRecycler = root.findViewById(R.id.power_teaching_recycler);
        housekeeperRecycler = root.findViewById(R.id.power_housekeeper_recycler);
    }

    public static ActivityPowerBinding inflate(LayoutInflater inflater) {
        return new ActivityPowerBinding(inflater.inflate(R.layout.activity_power, null, false));
    }

    public View getRoot() {
        return root;
    }
}
