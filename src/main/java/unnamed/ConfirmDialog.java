/*
 * Builds a dialog whose body is a vertical layout. The constructor adds the title heading and a
 * cancel hook, and create then appends the message and the row of buttons. Every outcome reaches
 * the listener through send as a string built from the tag. Subclasses can add views to body
 * before calling addButtons, and can override onOk.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellanex.ayun.livingclock.R;

/**
 * A title, a message, OK and close. The listener gets "type" = tag + "_Ok" or tag + "_Close"
 * (also when the dialog is cancelled).
 */
public class ConfirmDialog extends BaseDialog {
    protected final String tag;
    protected final LinearLayout body;

    protected ConfirmDialog(Context context, InteractionListener listener, String title, String tag) {
        super(context, listener);
        this.tag = tag;
        body = new LinearLayout(context);
        body.setOrientation(LinearLayout.VERTICAL);
        // Converts 16 dp to pixels with the display density and truncates the result, so at
        // density 3 every side gets 48 px.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        body.setPadding(pad, pad, pad, pad);
        // The app's theme gives the dialog window no title bar, so the title heads the body.
        TextView heading = new TextView(context);
        heading.setTextSize(18);
        heading.setText(title);
        body.addView(heading);
        setContentView(body);
        // Cancelling, for example with back, is reported as a close, the same as the close button.
        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                send(ConfirmDialog.this.tag + "_Close");
            }
        });
    }

    public static ConfirmDialog create(Context context, InteractionListener listener, String title, String message, String tag) {
        ConfirmDialog dialog = new ConfirmDialog(context, listener, title, tag);
        TextView text = new TextView(context);
        text.setText(message);
        dialog.body.addView(text);
        // The buttons are added after the message so that their row sits at the bottom of the
        // body.
        dialog.addButtons();
        return dialog;
    }

    protected void addButtons() {
        LinearLayout row = new LinearLayout(getContext());
        row.addView(button(R.id.dialog_close, R.string.dialog_close, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing here does not fire the cancel listener, so a click reports close only
                // once and the dialog is already gone when the listener reacts.
                dismiss();
                send(tag + "_Close");
            }
        }));
        row.addView(button(R.id.dialog_ok, R.string.dialog_ok, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                onOk();
            }
        }));
        body.addView(row);
    }

    /**
     * Each button gets a fixed id so that it can be found by R.id.dialog_ok or R.id.dialog_close.
     */
    private Button button(int id, int text, View.OnClickListener click) {
        Button button = new Button(getContext());
        button.setId(id);
        button.setText(text);
        button.setOnClickListener(click);
        return button;
    }

    /**
     * Subclasses can override this to send more with the OK, or to check input before sending.
     */
    protected void onOk() {
        send(tag + "_Ok");
    }
}
