/*
 * Opens a full-screen photo view, logs the open event to Analytics and loads the image URI from
 * the "url" extra. When that extra fails StatusCodeValidator.check, it loads
 * DefaultUrls.DEFAULT_IMAGE instead.
 */
package com.bellanex.ayun.livingclock.ui.interaction;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;

import pers.ayun.original_com.act.BaseActivity;

import unnamed.ActivityPhotoBinding;
import unnamed.Analytics;
import unnamed.DefaultUrls;
import unnamed.StatusCodeValidator;

public class ActivityPhoto extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityPhotoBinding binding = ActivityPhotoBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());

        Intent i = getIntent();

        Analytics.get().send_behavior("照片查看界面，打开");

        // The extra is read twice: once for the check and once to parse it.
        if (StatusCodeValidator.check(i.getStringExtra("url"))) {
            binding.photoView.setImageURI(Uri.parse(i.getStringExtra("url")));
        } else {
            binding.photoView.setImageURI(Uri.parse(DefaultUrls.DEFAULT_IMAGE));
        }
    }

}
