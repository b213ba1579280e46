/*
 * Shows a centered spinner with the loading text in a dialog built in code. Nothing closes it at
 * first; setCanClosed enables the back key and sets the listener the cancel handler reports to,
 * and running shows it, so calls chain as create(context).setCanClosed(listener).running().
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bellanex.ayun.livingclock.R;

/**
 * A spinner over the screen. It cannot be closed by the user unless setCanClosed gave it a listener;
 * closing (back) then sends "Dialog_loading_close".
 */
public class LoadingDialog extends BaseDialog {

    public LoadingDialog(Context context, InteractionListener listener) {
        super(context, listener);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText(R.string.base_loading);
        layout.addView(text);
        setContentView(layout);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // Registered always, but it only fires once cancelling is allowed.
        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                send("Dialog_loading_close");
            }
        });
    }

    public static LoadingDialog create(Context context) {
        return new LoadingDialog(context, null);
    }

    public LoadingDialog setCanClosed(InteractionListener listener) {
        this.listener = listener;
        // Only back is enabled; taps outside still don't close it, as setCanceledOnTouchOutside
        // stays false.
        setCancelable(true);
        return this;
    }

    public LoadingDialog running() {
        show();
        return this;
    }
}
