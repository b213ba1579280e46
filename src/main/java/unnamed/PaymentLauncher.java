package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import pers.ayun.original_com.act.BaseActivity;

/**
 * Opens the payment panels in the current screen (BaseActivity.current()).
 */
public class PaymentLauncher {

    public static PaymentLauncher create() {
        return new PaymentLauncher();
    }

    /** The sponsor exchange panel (ExchangeFragment) in the container of that id, showing the price. */
    public void OpenSponsor(int containerId, String price) {
        BaseActivity activity = BaseActivity.current();
        if (activity == null) {
            return;
        }
        FragmentManager fm = activity.getSupportFragmentManager();
        Fragment shown = fm.findFragmentById(containerId);
        if (shown instanceof ExchangeFragment) {
            ((ExchangeFragment) shown).showPrice(price);
            return;
        }
        fm.beginTransaction().replace(containerId, ExchangeFragment.newInstance(price)).addToBackStack(null).commit();
    }
}
