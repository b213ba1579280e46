/*
 * Lets the user pick one red envelope from a three-column grid that the presenter loads, then
 * hands the choice back through the interaction listener. onCreate builds the adapter over mList
 * and asks the presenter for events; showRedEnvelopesDate refills mList and resets isCheckeds to
 * match it. Taps in the grid arrive in onAdapterInteraction, which keeps at most one flag set and
 * fades the bottom bar in or out. The stopper button then compares the stored diamond balance with
 * the chosen event and either returns a bundle or opens diamond recharge.
 */
package com.bellanex.ayun.livingclock.ui.chat;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bellanex.ayun.livingclock.R;
import com.bellanex.ayun.livingclock.mvp.model.EventBean;

import java.util.ArrayList;
import java.util.List;

import pers.ayun.original_com.act.BaseFragmentActivity;

import unnamed.AdapterListener;
import unnamed.Analytics;
import unnamed.FooterStatus;
import unnamed.GestureNavigator;
import unnamed.InteractionListener;
import unnamed.ItemType;
import unnamed.PreferenceStore;
import unnamed.RedEnvelopesAdapter;
import unnamed.RedEnvelopesBinding;
import unnamed.RedEnvelopesPresenter;
import unnamed.RedEnvelopesPresenterImpl;
import unnamed.RedEnvelopesView;
import unnamed.StatusCodeValidator;
import unnamed.ToastUtil;

/**
 * 选择红包
 *
 */

public class RedEnvelopesActivity extends BaseFragmentActivity implements RedEnvelopesView, AdapterListener {

    public RedEnvelopesAdapter mAdapter;
    public List<EventBean> mList = new ArrayList<>();
    public RedEnvelopesPresenter presenter;
    /**
     * Indexed like mList: flag i tells whether item i is selected. It is static, and
     * showRedEnvelopesDate resets it to one false per loaded item.
     */
    public static List<Boolean> isCheckeds = new ArrayList<>();
    /**
     * Index into mList of the last tapped item; -1 means no item has been tapped yet.
     */
    public int mCheckPos = -1;
    public RedEnvelopesBinding viewBinding;

    @Override
    @SuppressLint("WrongConstant")
    public void onAdapterInteraction(Bundle data, ItemType type) {
        if (ItemType.CONTENT_SELECT == type) {
            AlphaAnimation fade_in = new AlphaAnimation(0f, 1f);
            fade_in.setDuration(500);
            AlphaAnimation fade_out = new AlphaAnimation(1f, 0f);
            fade_out.setDuration(500);
            // pos indexes both mList and isCheckeds. Tapping the selected item deselects it; any
            // other tap clears every flag first, so at most one item is selected. Example: with
            // [F,T,F], tapping 0 gives [T,F,F], and tapping 0 again gives [F,F,F].
            mCheckPos = data.getInt("pos");
            if (isCheckeds.get(mCheckPos)) {
                isCheckeds.set(mCheckPos, false);
            } else {
                for (int i = 0; i < isCheckeds.size(); i++) {
                    isCheckeds.set(i, false);
                }
                isCheckeds.set(mCheckPos, true);
            }

            // The bar is shown when any flag is set. The visibility checks make the fade run only
            // on a real change, not on every tap.
            boolean isShow = false;
            for (int i = 0; i < isCheckeds.size(); i++) {
                if (isCheckeds.get(i)) {
                    isShow = true;
                }
            }
            if (isShow) {
                if (viewBinding.bottomBar.getVisibility() != View.VISIBLE) {
                    viewBinding.bottomBar.startAnimation(fade_in);
                    viewBinding.bottomBar.setVisibility(View.VISIBLE);
                }
            } else {
                if (viewBinding.bottomBar.getVisibility() == View.VISIBLE) {
                    viewBinding.bottomBar.startAnimation(fade_out);
                    viewBinding.bottomBar.setVisibility(View.GONE);
                }
            }
            // Redraws all rows, because one tap can change two items: the old selection and the
            // new one.
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClickFunction(View v) {
        super.onClickFunction(v);
        if (v.getId() == R.id.close_button) {
            Analytics.get().send_behavior("选择红包界面，左上角关闭");
            finish();
        }
    }


    @Override
    public void setPresenter(@NonNull RedEnvelopesPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding = RedEnvelopesBinding.inflate(LayoutInflater.from(this));
        setContentView(viewBinding.getRoot());
        Analytics.get().send_behavior("选择红包界面，打开");

        setPresenter(new RedEnvelopesPresenterImpl(this));

        viewBinding.closeButton.setOnClickListener(this);

        // Clicks registered this way go to onFriendlyClick rather than onClickFunction.
        setFriendlyClickListener(viewBinding.bottomBar);

        mAdapter = new RedEnvelopesAdapter(this, R.layout.item_adapter_red_envelopes, mList, this);
        viewBinding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        viewBinding.recyclerView.setNestedScrollingEnabled(false);
        viewBinding.recyclerView.setAdapter(mAdapter);
        // The footer stays hidden and the loading state shows until the presenter answers through
        // showRedEnvelopesDate or its error callback, and both of those call loadingFinish.
        mAdapter.changeFooterStatus(FooterStatus.gone);
        mAdapter.loading();
        presenter.getEvent("用户给伴侣发红包");
    }

    @SuppressLint({"NonConstantResourceId", "WrongConstant"})
    @Override
    public void onFriendlyClick(View v) {
        super.onFriendlyClick(v);
        switch (v.getId()) {
            case R.id.stopper_button:
                Analytics.get().send_behavior("选择红包界面，点击塞红包按钮");
                if (mCheckPos != -1) {
                    // The balance is compared with the negated event amount, so an event with
                    // diamonds of -50 passes when the stored balance is 50 or more.
                    if (PreferenceStore.get().getI("diamonds") >= -mList.get(mCheckPos).getDiamonds()) {
                        // The result bundle carries the chosen event's tag, name and raw diamond
                        // amount under the type RedEnvelopes-Stopper.
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "RedEnvelopes-Stopper");
                        bundle.putString("eventTag", mList.get(mCheckPos).getTag());
                        bundle.putString("name", mList.get(mCheckPos).getName());
                        bundle.putInt("diamonds", mList.get(mCheckPos).getDiamonds());
                        finish();
                        getListener(InteractionListener.class).onInteraction(bundle);
                    } else {
                        // When the balance is too low, diamond recharge opens and the bar is
                        // hidden; a later reFragmentManager-back message in onInteraction shows
                        // the bar again.
                        GestureNavigator.get().fragmentRecharge("fragmentDiamond");
                        if (viewBinding.bottomBar.getVisibility() == View.VISIBLE) {
                            viewBinding.bottomBar.setVisibility(View.GONE);
                        }
                    }
                } else {
                    ToastUtil.get().show_short("选择失败");
                }
                // Runs on every path through this case, so the button can be pressed again after a
                // toast or after the recharge detour.
                unMaliceClickLock(v);
                break;
        }
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onInteraction(Bundle data) {
        // Ignores null data and any type that StatusCodeValidator.check rejects.
        if (data == null || !StatusCodeValidator.check(data.getString("type"))) {
            return;
        }
        if (data.getString("type").equals("reFragmentManager-back")) {
            viewBinding.bottomBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showRedEnvelopesDate(List<EventBean> bean) {
        // Both lists are cleared together and isCheckeds gets one false per item, so their indexes
        // line up and nothing starts selected. The adapter is refreshed only when check_complex
        // accepts the data.
        mList.clear();
        isCheckeds.clear();
        mAdapter.loadingFinish();
        if (StatusCodeValidator.check_complex(bean)) {
            mList.addAll(bean);
            for (int i = 0; i < bean.size(); i++) {
                isCheckeds.add(false);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showRedEnvelopesDateError(int httpStatus, Throwable throwable, String code, String msg) {
        // Empties the list and ends the loading state; no message is shown to the user.
        mList.clear();
        mAdapter.loadingFinish();
    }
}
