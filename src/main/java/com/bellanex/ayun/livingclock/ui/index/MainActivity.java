/*
 * Home screen that sets activity_main as its layout after the base onCreate, so onCreateFunction
 * runs before that layout exists.
 */
package com.bellanex.ayun.livingclock.ui.index;

import android.os.Bundle;

import com.bellanex.ayun.livingclock.R;

import pers.ayun.original_com.act.BaseActivity;

/**
 * The home screen.
 */
public class MainActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
