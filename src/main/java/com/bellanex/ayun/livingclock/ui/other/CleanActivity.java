/*
 * A cleaning screen that hands UI setup, list building and size and count statistics to
 * CleanManager, passing itself as the list's adapter listener. The two buttons call the clean-all
 * or safe-clean routine, and tapping a list item cleans just that item.
 */
package com.bellanex.ayun.livingclock.ui.other;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.bellanex.ayun.livingclock.R;
import com.bellanex.ayun.livingclock.mvp.model.CleanBean;

import pers.ayun.original_com.act.BaseActivity;

import unnamed.ActivityCleanBinding;
import unnamed.AdapterListener;
import unnamed.CleanManager;
import unnamed.ItemType;
import unnamed.ToastUtil;

public class CleanActivity extends BaseActivity implements AdapterListener {
	public ActivityCleanBinding binding;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = ActivityCleanBinding.inflate(LayoutInflater.from(this));
		setContentView(binding.getRoot());
		// The order matters: the UI is set up first, then the list is built with this activity as
		// listener, and the totals are written into the size and count text views last.
		CleanManager.get().initUI(binding,this);
		CleanManager.get().createCleanList(this, binding, this);
		CleanManager.get().formatStatistics(binding.sizeText, binding.countText);
	}

	@SuppressLint("NonConstantResourceId")
	@Override
	public void onClickFunction(View view) {
		switch (view.getId()) {
			case R.id.btnClose:
				finish();
				break;
			case R.id.btnOneClean:
				CleanManager.get().cleanAll(binding);
				break;
			case R.id.btnSafeClean:
				CleanManager.get().cleanSafety(binding);
				break;
		}
	}


	@Override
	public void onAdapterInteraction(Bundle bundle, ItemType type) {
		if (ItemType.CONTENT_SELECT == type) {
			CleanBean bean= (CleanBean) bundle.getSerializable("CleanBean");
			// An item whose size text is exactly "0B" only shows a toast and is never passed to
			// cleanItem.
			if (bean.getSize().equals("0B")){
				ToastUtil.get().show_center("很干净不需要清理");
				return;
			}
			CleanManager.get().cleanItem(bean, binding);
		}
	}
}
