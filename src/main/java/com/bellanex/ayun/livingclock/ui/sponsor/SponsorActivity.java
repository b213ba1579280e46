/*
 * Shows a sponsorship screen: a header built by GestureNavigator plus a list of auxiliary items,
 * both filled from SponsorPresenter.getSponsorBase through showSponsorDate. Tapping the header
 * opens a payment screen with the computed price. An add request arrives through onInteraction and
 * is sent with the current sponsorEvent's tag; its result updates ExchangeFragment and, on
 * success, reloads the data. canExchange blocks a second request until a result or an error
 * arrives.
 */
package com.bellanex.ayun.livingclock.ui.sponsor;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bellanex.ayun.livingclock.R;
import com.bellanex.ayun.livingclock.mvp.model.EventChangeBean;
import com.bellanex.ayun.livingclock.mvp.model.SponsorBaseBean;
import com.bellanex.ayun.livingclock.mvp.model.SponsorHeaderBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import pers.ayun.original_com.act.BaseFragmentActivity;

import unnamed.GestureNavigator;
import unnamed.FooterStatus;
import unnamed.SponsorPresenterImpl;
import unnamed.Analytics;
import unnamed.ActivitySponsorBinding;
import unnamed.SponsorAdapter;
import unnamed.StatusCodeValidator;
import unnamed.UserManager;
import unnamed.Logger;
import unnamed.SponsorPresenter;
import unnamed.SponsorView;
import unnamed.ExchangeFragment;
import unnamed.ItemType;
import unnamed.ToastUtil;
import unnamed.AdapterListener;
import unnamed.ResultCodes;
import unnamed.PaymentLauncher;
import unnamed.ItemLayoutProvider;

public class SponsorActivity extends BaseFragmentActivity implements AdapterListener, SponsorView {
    public SponsorPresenter presenter;//P层引用

    public SponsorAdapter adapter;
    public SponsorHeaderBean headerBean;
    public List<SponsorBaseBean.AuxiliaryBean> auxiliaryList = new ArrayList<>();
    /**
     * Set false when an exchange is sent and back to true in both showExchangeDate and
     * showExchangeError, so taps in between are ignored.
     */
    public boolean canExchange = true;

    /**
     * Static, so this event and the flags below are shared by every instance and outlive the
     * activity; sponsorEvent stays null until showSponsorDate accepts data, and onInteraction
     * reads its tag.
     */
    public static SponsorBaseBean.SponsorEventBean sponsorEvent;
    public static List<Boolean> selectedFlags = new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySponsorBinding binding = ActivitySponsorBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        //统计
        Analytics.get().send_behavior("股权界面，打开");
        //设置P层引用
        setPresenter(new SponsorPresenterImpl(this));
        binding.closeButton.setOnClickListener(this);

        headerBean = GestureNavigator.get().createSponsorHeader();

        adapter = new SponsorAdapter(this, auxiliaryList, headerBean, new ItemLayoutProvider(), this);
        adapter.setHeaderLayout(R.layout.item_sponsor_header).setSectionItemLayout(R.layout.item_sponsor_auxiliary);

        binding.sponsorRecycler.setLayoutManager(new LinearLayoutManager(this));
        binding.sponsorRecycler.setNestedScrollingEnabled(false);
        binding.sponsorRecycler.setAdapter(adapter);

        adapter.changeFooterStatus(FooterStatus.gone);
        adapter.loading();
        //开始
        presenter.getSponsorBase();
    }

    @Override
    public void onAdapterInteraction(Bundle bundle, ItemType type) {
        if (type == ItemType.HEADER) {
            // Any nonzero price opens the payment screen with the price as text, including the
            // negative value showSponsorDate computes.
            if (headerBean.getPrice() != 0) {
                PaymentLauncher.create().OpenSponsor(R.id.sponsor_container, headerBean.getPrice() + "");
            } else {
                ToastUtil.get().show_short("当前数据错误");
            }
        }
    }

    @Override
    public void onInteraction(Bundle bundle) {
        // Only a bundle whose "type" passes StatusCodeValidator.check is handled, and only the
        // "SponsorAddDialog_Add" type, which carries an int "round", triggers an exchange.
        if (bundle != null && StatusCodeValidator.check(bundle.getString("type"))) {
            switch (bundle.getString("type")) {
                case "SponsorAddDialog_Add":
                    //防止点击导致重复请求
                    if (!canExchange) {
                        return;
                    }
                    canExchange = false;

                    int round = bundle.getInt("round");
                    //开始兑换
                    presenter.onExchange(sponsorEvent.getTag(), round);
                    break;

            }
        }
    }

    @Override
    public void onClickFunction(View view) {
        super.onClickFunction(view);
        switch (view.getId()) {
            case R.id.sponsor_close:
                Analytics.get().send_behavior("股权界面，左上角关闭");
                // The result code is set before finish, so the caller can recognise an exit
                // through the close button.
                setResult(ResultCodes.SPONSOR_CLOSE);
                finish();
                break;
        }
    }

    /**
     * SponsorView
     */

    @Override
    @SuppressLint("SetTextI18n")
    public void showSponsorDate(SponsorBaseBean output) {
        auxiliaryList.clear();
        adapter.loadingFinish();

        if (output != null && output.getSponsorEvent() != null && StatusCodeValidator.check_complex(output.getAuxiliary())) {

            sponsorEvent = output.getSponsorEvent();
            // The price is diamonds per stock right, negated, then rounded half up to three
            // decimals through BigDecimal: 10 diamonds and 3 stock rights give -3.3333… and then
            // -3.333. The float cast makes the division floating point, so it is not truncated.
            float money = -(float) sponsorEvent.getDiamonds() / sponsorEvent.getStock_right();
            money = new BigDecimal(money).setScale(3, BigDecimal.ROUND_HALF_UP).floatValue();

            headerBean.setUserGrade(output.getUserGrade());
            headerBean.setSponsor(output.getSponsorNum());
            headerBean.setPrice(money);
            headerBean.setDiamonds(output.getSpendDiamonds());

            auxiliaryList.addAll(output.getAuxiliary());
            // One false flag is inserted per auxiliary item, at indices 0 to size-1 of the shared
            // static list.
            for (int i = 0; i < auxiliaryList.size(); i++) {
                selectedFlags.add(i, false);
            }
            adapter.notifyDataSetChanged();
        } else {
            ToastUtil.get().show_short("数据错误，请联系客服解决");
        }
    }

    @Override
    public void showSponsorDateError(int httpStatus, Throwable throwable, String code, String msg) {
        auxiliaryList.clear();
        adapter.loadingFinish();
    }

    /**
     * SponsorView
     */
    @Override
    public void showExchangeDate(EventChangeBean output) {
        ExchangeFragment exchangeFragment = fragment(ExchangeFragment.class);
        // State 1 means success: the user data is stored locally and the base data is requested
        // again to refresh the screen. State -1 calls fragmentRecharge with "fragmentDiamond", and
        // any other value shows the busy toast. Every branch reports the outcome to
        // ExchangeFragment first.
        if (output.getState() == 1) {
            exchangeFragment.onExchangeResult(true);
            //本地保存用户数据
            UserManager.get().initUser(output.getUserInfo());
            //再次请求
            presenter.getSponsorBase();
        } else if (output.getState() == -1) {
            exchangeFragment.onExchangeResult(false);
            GestureNavigator.get().fragmentRecharge("fragmentDiamond");
        } else {
            exchangeFragment.onExchangeResult(false);
            ToastUtil.get().show_short("系统繁忙，请稍后重试");
        }
        canExchange = true;
        Logger.d("showExchangeDate:" + output.getState());
    }

    @Override
    public void showExchangeError(int httpStatus, Throwable throwable, String code, String msg) {
        ExchangeFragment exchangeFragment = fragment(ExchangeFragment.class);
        exchangeFragment.onExchangeResult(false);

        // Error codes "-14" and "-24" get their own messages, and any other or missing code falls
        // to the server-error toast; the code is validated before equals is called on it.
        if (StatusCodeValidator.check(code) && code.equals("-14")) {
            ToastUtil.get().show_short("用户登录信息有误");
        } else if (StatusCodeValidator.check(code) && code.equals("-24")) {
            ToastUtil.get().show_short("兑换失败");
        } else {
            ToastUtil.get().show_short("服务器错误，请稍后重试");
        }
        //防止点击导致重复请求
        canExchange = true;
    }


    @Override
    public void setPresenter(@NonNull SponsorPresenter presenter) {
        this.presenter = presenter;
    }
}
