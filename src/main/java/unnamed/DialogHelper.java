package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.bellanex.ayun.livingclock.R;

/**
 * A consent dialog: a title, a text whose links can be followed, agree and refuse. Agreeing sends the
 * listener exactly the tag as the Bundle's "type"; refusing leaves the app. It can't be cancelled.
 */
public class DialogHelper {
    private final Activity activity;
    private final AlertDialog dialog;

    private DialogHelper(Activity activity, InteractionListener listener, String title, CharSequence content, String tag) {
        this.activity = activity;
        dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(content)
                .setCancelable(false)
                .setPositiveButton(R.string.authorization_agree, (DialogInterface d, int which) -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", tag);
                    listener.onInteraction(bundle);
                })
                .setNegativeButton(R.string.authorization_refuse,
                        (DialogInterface d, int which) -> AppExitHelper.get().onExitApp(activity))
                .create();
    }

    public static DialogHelper create(Activity activity, InteractionListener listener, String title, CharSequence content, String tag) {
        return new DialogHelper(activity, listener, title, content, tag);
    }

    /** Shows the dialog after ms milliseconds, unless the screen has gone by then. */
    public DialogHelper delayShow(int ms) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                dialog.show();
                ((TextView) dialog.findViewById(android.R.id.message)).setMovementMethod(LinkMovementMethod.getInstance());
            }
        }, ms);
        return this;
    }
}
