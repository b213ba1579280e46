/*
 * Shows every stored HTTP request log message in a single text view. The view is built in
 * onCreateFunction: the manager's list is copied and each message is appended with no separator
 * before the text is set.
 */
package com.bellanex.ayun.livingclock.ui.other;

import android.view.LayoutInflater;

import com.bellanex.ayun.livingclock.mvp.model.entity_sqlit.HttpRequestLog;

import java.util.ArrayList;
import java.util.List;

import pers.ayun.original_com.act.BaseActivity;

import unnamed.ActivityLogBinding;
import unnamed.BaseDialog;
import unnamed.HttpLogManager;
import unnamed.LoadingDialog;
import unnamed.Logger;

public class LogActivity extends BaseActivity {
	@Override
	public void onCreateFunction(boolean appInit, boolean permission) {
		super.onCreateFunction(appInit, permission);
		ActivityLogBinding mViewBinding = ActivityLogBinding.inflate(LayoutInflater.from(this));
		setContentView(mViewBinding.getRoot());
		// The loading dialog is created and dismissed within this same method, after the text is
		// set.
		BaseDialog loadingDialog = new LoadingDialog(this, null);
		StringBuilder logString = new StringBuilder();
		// The query result is copied into a new list; an empty result gives an empty text view.
		List<HttpRequestLog> logList = new ArrayList<>(HttpLogManager.get().queryList());
		Logger.d("logList:" + logList.size());
		if (logList.size() > 0) {
			for (int i = 0; i < logList.size(); i++) {
				logString.append(logList.get(i).getMsg());
			}
		}
		mViewBinding.logText.setText(logString.toString());
		loadingDialog.dismiss();
	}
}
