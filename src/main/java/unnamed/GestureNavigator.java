package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bellanex.ayun.livingclock.module.arialyy.DownloadService;
import com.bellanex.ayun.livingclock.mvp.model.AboutBean;
import com.bellanex.ayun.livingclock.mvp.model.SponsorHeaderBean;
import com.bellanex.ayun.livingclock.ui.interaction.ActivityFlowVideo;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import pers.ayun.original_com.act.BaseActivity;

/**
 * The app's shared flows that screens start (agreement, update download, sponsor header, recharge,
 * content feed).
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

    // SponsorActivity (createSponsorHeader); RedEnvelopesActivity and SponsorActivity (fragmentRecharge)

    /** The sponsor header before the server's data: price 0, which the screen takes as not loaded. */
    public SponsorHeaderBean createSponsorHeader() {
        return new SponsorHeaderBean();
    }

    /**
     * Shows the recharge page ("fragmentDiamond": diamonds) over the current screen; back or its own
     * back button leaves it, which sends {type: "reFragmentManager-back"} to that screen.
     */
    public void fragmentRecharge(String tag) {
        BaseActivity activity = BaseActivity.current();
        if (activity == null) {
            return;
        }
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new RechargeFragment(), tag)
                .addToBackStack(tag)
                .commit();
    }

    // ActivityVideoPlay, ActivityAudioPlay, ActivityVideoPlayFP, FPAlarmActivity: the content feed

    /**
     * The back gesture on the view (a swipe to the right) opens the content feed on the tag's tab,
     * then calls onEnter.
     */
    public void activityFlowVideo_gesture(final Activity activity, View view, final String tag, final GestureEnterCallback callback) {
        final float minDistance = 80 * activity.getResources().getDisplayMetrics().density;
        final int touchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
        view.setOnTouchListener(new View.OnTouchListener() {
            private float downX, downY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = event.getX();
                        downY = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        float dx = event.getX() - downX;
                        float dy = event.getY() - downY;
                        if (dx > minDistance && dx > 2 * Math.abs(dy)) {
                            activityFlowVideo_direct(activity, tag, callback, "");
                        } else if (Math.abs(dx) < touchSlop && Math.abs(dy) < touchSlop) {
                            v.performClick();
                        }
                        break;
                }
                return true;
            }
        });
    }

    /** Opens the content feed on the tag's tab ("draw", "grid"), exchanging expand when given, then calls onEnter. */
    public void activityFlowVideo_direct(Activity activity, String tag, GestureEnterCallback callback, String expand) {
        Intent intent = new Intent(activity, ActivityFlowVideo.class);
        intent.putExtra("flowTag", tag);
        if (StatusCodeValidator.check(expand)) {
            intent.putExtra("expand", expand);
        }
        activity.startActivity(intent);
        if (callback != null) {
            callback.onEnter();
        }
    }

    // AboutActivity: the update check

    /**
     * A release newer than the installed version downloads its APK (link) into the app's "apk" folder
     * through DownloadService, once storage permission is granted (else it is asked for, request code
     * 2, whose result comes back to the activity's annotated methods); otherwise says it is current.
     */
    public void downloadAPKCheck(Context context, Activity activity, AboutBean bean) {
        if (bean == null || bean.getVersion_code() <= AppInfoHelper.get().getVersionCode(context)) {
            ToastUtil.get().show_short("已是最新版本");
            return;
        }
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
            return;
        }
        File apk = new File(context.getExternalFilesDir("apk"), "LivingClock-" + bean.getName() + ".apk");
        Intent intent = new Intent(context, DownloadService.class);
        intent.putExtra("link", bean.getLink());
        intent.putExtra("path", apk.getAbsolutePath());
        context.startService(intent);
        ToastUtil.get().show_short("开始下载新版本");
    }
}
