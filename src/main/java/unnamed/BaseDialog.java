package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

/**
 * Base of the app's dialogs: results go to the InteractionListener (may be null) as a Bundle whose
 * "type" names the event.
 */
public class BaseDialog extends Dialog {
    protected InteractionListener listener;

    public BaseDialog(Context context, InteractionListener listener) {
        super(context);
        this.listener = listener;
    }

    protected void send(String type) {
        if (listener != null) {
            Bundle bundle = new Bundle();
            bundle.putString("type", type);
            listener.onInteraction(bundle);
        }
    }
}
