package com.bytedance.sdk.dp;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for ByteDance's content SDK interface of the same name (not served by any registry
 * here), with the three members the app uses.
 */
public interface IDPWidget {
    Fragment getFragment();

    /** False while the widget handles the back press itself (the screen must not go back). */
    boolean canBackPress();

    void destroy();
}
