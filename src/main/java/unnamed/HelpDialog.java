package unnamed;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

/**
 * A help text in a dialog with a title and one button that closes it.
 */
public class HelpDialog {

    public static AlertDialog createShow(Activity activity, String content, String title) {
        return new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(content)
                .setPositiveButton("知道了", null)
                .show();
    }
}
