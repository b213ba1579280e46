/*
 * Builds an input dialog on top of ConfirmDialog: create makes the dialog, puts an EditText with a
 * fixed id and the given hint into its body, then adds the buttons; OK reads the field's text at
 * tap time and reports it to the listener.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;

import com.bellanex.ayun.livingclock.R;

/**
 * A title, a text field, OK and close. OK sends "type" = tag + "_Ok" with the text under "info";
 * close sends tag + "_Close".
 */
public class InputDialog extends ConfirmDialog {
    private EditText input;

    /**
     * Private, so create is the only way to get a dialog with its field in place.
     */
    private InputDialog(Context context, InteractionListener listener, String title, String tag) {
        super(context, listener, title, tag);
    }

    public static InputDialog create(Context context, InteractionListener listener, String title, String hint, String tag) {
        InputDialog dialog = new InputDialog(context, listener, title, tag);
        dialog.input = new EditText(context);
        dialog.input.setId(R.id.dialog_input);
        dialog.input.setHint(hint);
        dialog.body.addView(dialog.input);
        dialog.addButtons();
        return dialog;
    }

    @Override
    protected void onOk() {
        Bundle bundle = new Bundle();
        bundle.putString("type", tag + "_Ok");
        bundle.putString("info", input.getText().toString());
        if (listener != null) {
            listener.onInteraction(bundle);
        }
    }
}
