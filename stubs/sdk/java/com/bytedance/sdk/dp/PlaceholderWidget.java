/*
 * Gives a widget whose fragment, made on first request and dropped by destroy, shows the label
 * centred; canBackPress always answers true.
 */
package com.bytedance.sdk.dp;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for the widgets ByteDance's content SDK creates (the draw and grid feeds): a plain
 * widget whose fragment shows a placeholder text.
 */
public class PlaceholderWidget implements IDPWidget {
    private final String label;
    private PlaceholderFragment fragment;

    public PlaceholderWidget(String label) {
        this.label = label;
    }

    @Override
    public Fragment getFragment() {
        if (fragment == null) fragment = PlaceholderFragment.newInstance(label);
        return fragment;
    }

    @Override
    public boolean canBackPress() {
        return true;
    }

    @Override
    public void destroy() {
        fragment = null;
    }

    public static class PlaceholderFragment extends Fragment {
        static PlaceholderFragment newInstance(String label) {
            PlaceholderFragment fragment = new PlaceholderFragment();
            Bundle args = new Bundle();
            args.putString("label", label);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            TextView text = new TextView(inflater.getContext());
            text.setGravity(Gravity.CENTER);
            text.setText(getArguments() != null ? getArguments().getString("label") : "");
            return text;
        }
    }
}
