package unnamed;

import android.app.Activity;
import android.app.Application;

import com.bellanex.ayun.livingclock.App;

/**
 * Stand-in for the payment service behind the diamond recharge (a pay SDK that can't be had here):
 * every payment answers unpaid. Only a test's own call to answerPaidForTest(true) makes it answer
 * paid, and only for the current App (each Robolectric test has a new one).
 */
public class BillingService {
    private static final BillingService instance = new BillingService();
    private Application paidApp;

    public interface Callback {
        void onPayResult(boolean paid);
    }

    public static BillingService get() {
        return instance;
    }

    /** Pays rmb (yuan) for the product of that tag; the callback runs before this returns. */
    public void pay(Activity activity, String productTag, int rmb, Callback callback) {
        boolean paid = paidApp != null && paidApp == App.get();
        Logger.file("支付 " + productTag + " ¥" + rmb + (paid ? " 已支付" : " 未支付"));
        callback.onPayResult(paid);
    }

    /** For tests only. */
    public void answerPaidForTest(boolean paid) {
        paidApp = paid ? App.get() : null;
    }
}
