/*
 * Shows a result screen whose title and icon depend on the "feedback" extra. Exactly "success"
 * gives the success text and icon. Any other value, or an extra that fails
 * StatusCodeValidator.check or is missing, gives the failure text and icon. Opening and closing
 * the screen are each reported to Analytics, and the close button finishes the activity.
 */
package com.bellanex.ayun.livingclock.ui.interaction;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.bellanex.ayun.livingclock.R;

import pers.ayun.original_com.act.BaseActivity;

import unnamed.ActivityFeedBackBinding;
import unnamed.Analytics;
import unnamed.StatusCodeValidator;

public class ActivityFeedBack extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityFeedBackBinding binding = ActivityFeedBackBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        Intent i = getIntent();

        // The open event is sent before the outcome is read, so it goes out with the same label
        // whether the result is success or failure.
        Analytics.get().send_behavior("操作失败界面，打开");

        if (i != null && StatusCodeValidator.check(i.getStringExtra("feedback"))) {
            if (i.getStringExtra("feedback").equals("success")) {
                binding.titleText.setText("操作成功");
                binding.iconView.setImageResource(R.drawable.act_order_finish);
            } else {
                binding.titleText.setText("操作失败");
                binding.iconView.setImageResource(R.drawable.act_order_failed);
            }

        } else {
            binding.titleText.setText("操作失败");
            binding.iconView.setImageResource(R.drawable.act_order_failed);
        }

        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Analytics.get().send_behavior("操作失败界面，关闭");

                finish();
            }
        });
    }

}
