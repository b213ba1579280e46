package com.bellanex.ayun.livingclock.ui.index;

import android.content.Intent;

import pers.ayun.original_com.act.BaseActivity;

import unnamed.PrefKeys;
import unnamed.PreferenceStore;

/**
 * Start screen: a signed-in user goes to MainActivity, anyone else to RegisterActivity, in a new task.
 */
public class SplashActivity extends BaseActivity {

    @Override
    public void onCreateFunction(boolean appInit, boolean permission) {
        super.onCreateFunction(appInit, permission);
        Class<?> next = PreferenceStore.get().getB(PrefKeys.isLogin) ? MainActivity.class : RegisterActivity.class;
        Intent intent = new Intent(this, next);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
