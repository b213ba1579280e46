/*
 * Makes the user agree to the authorization terms before the app moves on to SplashActivity. On
 * create, authorizationPop goes straight to the splash screen in test mode or when the agreement
 * was already saved; otherwise it shows a delayed dialog with the styled protocol text. Agreement
 * arrives in onInteraction, which saves the flag so later starts skip the dialog, runs the
 * authorization init and then moves on. The back key is not passed to super, so it does not close
 * this screen.
 */
package com.bellanex.ayun.livingclock.ui.index;

import android.os.Bundle;
import android.text.Spannable;
import android.view.KeyEvent;
import android.view.LayoutInflater;

import com.bellanex.ayun.livingclock.R;

import pers.ayun.original_com.act.BaseActivity;

import unnamed.AppConfig;
import unnamed.DialogHelper;
import unnamed.GestureNavigator;
import unnamed.Navigator;
import unnamed.PreferenceStore;

/**
 * 软件授权
 *
 */

public class AuthorizationActivity extends BaseActivity {

    @Override
    public void onCreateFunction(boolean isNotice, boolean isCrashNotice) {
        super.onCreateFunction(isNotice, isCrashNotice);
        setContentView(LayoutInflater.from(this).inflate(R.layout.activity_authorization, null));
        authorizationPop();
    }

    @Override
    public void onInteraction(Bundle data) {
        // Only the UserAuthorization tag given to DialogHelper.create below triggers this.
        if (data != null && data.getString("type").equals("UserAuthorization")) {
            PreferenceStore.get().save("isAgreement", true);
            GestureNavigator.get().initAuthorization(this);
            Navigator.get().skip(this, SplashActivity.class);
        }
    }

    /**
     * 授权
     *
     */
    private void authorizationPop() {
        // Test mode and a saved agreement each bypass the dialog.
        if (AppConfig.get().getIsMTest() || PreferenceStore.get().getB("isAgreement")) {
            Navigator.get().skip(this, SplashActivity.class);
        } else {
            String a = getResources().getString(R.string.authorization_protocol_a);
            String b = getResources().getString(R.string.authorization_protocol_b);
            String c = getResources().getString(R.string.authorization_protocol_c);
            String d = getResources().getString(R.string.authorization_protocol_d);
            String e = getResources().getString(R.string.authorization_protocol_e);
            // The five resource parts are joined in order before the agreement styling is applied.
            String protocol = a + b + c + d + e;

            Spannable sp = GestureNavigator.get().agreementStyle(this, protocol);

            // The dialog is shown after delayShow(800), and its tag lets onInteraction recognise
            // the answer.
            DialogHelper.create(this, this,
                    getResources().getString(R.string.authorization), sp, "UserAuthorization")
                    .delayShow(800);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
