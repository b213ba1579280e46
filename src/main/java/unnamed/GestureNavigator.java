package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.URLSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The app's shared flows that screens start (agreement, update download, sponsor header, recharge,
 * content feed); each screen's issue adds the members its screens call.
 */
public class GestureNavigator {
    private static final GestureNavigator instance = new GestureNavigator();

    public static GestureNavigator get() {
        return instance;
    }

    // AuthorizationActivity (also BindingPhoneMsgActivity, AboutActivity: agreementStyle)

    /** Each 《title》 in the text becomes a link to that document on the app's server. */
    public Spannable agreementStyle(Context context, String text) {
        SpannableString sp = new SpannableString(text);
        Matcher m = Pattern.compile("《([^》]+)》").matcher(text);
        while (m.find()) {
            String url = AppConfig.get().getServerUrl() + "agreement?title=" + Uri.encode(m.group(1));
            sp.setSpan(new URLSpan(url), m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return sp;
    }

    /** After the user agreed to the terms. */
    public void initAuthorization(Activity activity) {
        Logger.file("用户已同意授权：" + activity.getClass().getSimpleName());
    }
}
