/*
 * Binds a phone number through an SMS code. The user enters a phone number, which starts a
 * 60-second CountDownButton lock and is saved in PreferenceStore. The user then submits a
 * 4-character code, which BindingPhoneMsgPresenter sends together with that saved number.
 * isClickMsg blocks code requests while the countdown runs, agreement gates submission, and
 * isClickSub holds the back key once a submission is in flight. The presenter answers through
 * showBindingPhoneMsgDate or showBindingPhoneMsgDateError; both close the screen, and on a
 * non-null bean UserManager is first initialised with the returned login and user info.
 */
package com.bellanex.ayun.livingclock.ui.mine;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.bellanex.ayun.livingclock.R;
import com.bellanex.ayun.livingclock.mvp.model.UserBaseBean;

import pers.ayun.original_com.act.BaseActivity;

import unnamed.Analytics;
import unnamed.BindingPhoneMsgBinding;
import unnamed.BindingPhoneMsgPresenter;
import unnamed.BindingPhoneMsgView;
import unnamed.BindingPhonePresenterImpl;
import unnamed.CountDownButton;
import unnamed.GestureNavigator;
import unnamed.KeyboardHelper;
import unnamed.Logger;
import unnamed.PhoneValidator;
import unnamed.PrefKeys;
import unnamed.PreferenceStore;
import unnamed.StatusCodeValidator;
import unnamed.ToastUtil;
import unnamed.UserManager;

public class BindingPhoneMsgActivity extends BaseActivity implements BindingPhoneMsgView, CountDownButton.OnCountDownListener {

    public BindingPhoneMsgBinding viewBinding;
    public BindingPhoneMsgPresenter presenter;

    /**
     * Starts checked; each click on the agreement control flips it and swaps the check image to
     * match.
     */
    public boolean agreement = true;
    /**
     * True while a code may be requested; onCountDown sets it false on each tick and
     * onCountDownFinish sets it back.
     */
    public boolean isClickMsg = true;

    /**
     * Set when a code is submitted; while true the back key does not close the screen. Only the
     * error callback resets it.
     */
    public boolean isClickSub = false;
    /**
     * 倒计时计时器
     */
    public CountDownButton countDownButton;

    @SuppressLint({"UseCompatLoadingForDrawables", "NonConstantResourceId"})
    @Override
    public void onCreateFunction(boolean isLightStatusBar, boolean isHasVirtualBtn) {
        // The parameters are replaced with fixed values: false for the light status bar flag and
        // true for the virtual-button flag.
        super.onCreateFunction(false, true);
        viewBinding = BindingPhoneMsgBinding.inflate(LayoutInflater.from(this));
        setContentView(viewBinding.getRoot());
        setPresenter(new BindingPhonePresenterImpl(this));

        // The submit button goes through the friendly-click path; unMaliceClickLock releases it
        // again after each validation failure or server reply.
        setFriendlyClickListener(viewBinding.loginButton);

        viewBinding.closeButton.setOnClickListener(this);


        Drawable msgCode = getResources().getDrawable(R.drawable.binding_phone_clear);
        viewBinding.phoneInput.setDrawable(msgCode, 6);
        // A phone number saved from an earlier code request is prefilled and focus goes to the
        // code field; otherwise the phone field gets focus.
        if (StatusCodeValidator.check(PreferenceStore.get().getS(PrefKeys.valueMsgPhone_s))) {
            viewBinding.phoneInput.setText(PreferenceStore.get().getS(PrefKeys.valueMsgPhone_s));
            KeyboardHelper.get().focusableAndSoftInput(this, viewBinding.codeInput);

        } else {
            KeyboardHelper.get().focusableAndSoftInput(this, viewBinding.phoneInput);
        }
        viewBinding.getCodeButton.setOnClickListener(this);
        //60秒倒计时
        final int max = 60;
        // The text and colour pairs are for the counting and finished states; the countdown's tick
        // and finish callbacks come back to this activity and drive isClickMsg.
        countDownButton = CountDownButton.create(viewBinding.getCodeButton, max, 1)
                .setTxt("60S后重新获取", "重新获取")
                .setTxtColor(getResources().getColor(R.color.count_down_counting), getResources().getColor(R.color.count_down_finished))
                .setOnCountDownListener(this);


        viewBinding.agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        viewBinding.agreementText.setText(GestureNavigator.get().agreementStyle(this, getResources().getString(R.string.agreement1) + getResources().getString(R.string.agreement2) + getResources().getString(R.string.agreement3)));
        viewBinding.agreementButton.setOnClickListener(this);


        // The submit button starts visible with the loading view hidden; a valid submission swaps
        // them.
        viewBinding.loginButton.setVisibility(View.VISIBLE);
        viewBinding.loadingView.setVisibility(View.INVISIBLE);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onFriendlyClick(View v) {
        super.onFriendlyClick(v);
        switch (v.getId()) {

            case R.id.closeButton:

                Analytics.get().send_behavior("短信登录界面，点击登录");

                Logger.file("短信登录，点击登录：agreement=>" + agreement + "; msgCode=>" + viewBinding.codeInput.getText().toString().trim() +
                        "; thenPhone=>" + PreferenceStore.get().getS(PrefKeys.valueMsgPhone_s));
                // Checks run in order: agreement accepted, code not empty, code exactly 4
                // characters after trim. Each failure shows a toast and unlocks the button, so
                // "12345" fails the length check and the user can retry.
                if (agreement) {
                    if (!StatusCodeValidator.check(viewBinding.codeInput.getText().toString().trim())) {
                        ToastUtil.get().show_short("请先填写验证码");
                        unMaliceClickLock(v);
                    } else if (viewBinding.codeInput.getText().toString().trim().length() != 4) {
                        ToastUtil.get().show_short("验证码错误");
                        unMaliceClickLock(v);
                    } else {
                        // The button is hidden behind the loading view and isClickSub is set
                        // before the request, so back presses are held while the presenter works.
                        viewBinding.loginButton.setVisibility(View.INVISIBLE);
                        viewBinding.loadingView.setVisibility(View.VISIBLE);
                        isClickSub = true;

                        String msgCodeStr = viewBinding.codeInput.getText().toString().trim();
                        // The phone sent is the one saved when the code was requested, not
                        // whatever phoneInput holds now.
                        presenter.bindingPhoneMsgDate(PreferenceStore.get().getS(PrefKeys.valueMsgPhone_s), msgCodeStr);
                    }

                } else {
                    ToastUtil.get().show_center(getResources().getString(R.string.agreement_unchecked_tip));
                    unMaliceClickLock(v);
                }

                break;


        }
    }

    @SuppressLint({"NonConstantResourceId", "UseCompatLoadingForDrawables"})
    @Override
    public void onClickFunction(View v) {
        super.onClickFunction(v);
        switch (v.getId()) {
            case R.id.logo:

                if (agreement) {
                    viewBinding.agreementCheck.setImageResource(R.drawable.agreement_unchecked);
                } else {
                    viewBinding.agreementCheck.setImageResource(R.drawable.agreement_checked);
                }
                agreement = !agreement;
                break;

            case R.id.binding_phone_close:

                Logger.file("短信登录，关闭触发登录失败");
                finish();
                loginFail();
                break;

            case R.id.button:

                Logger.file("短信登录，获取验证码：isClickMsg=>" + isClickMsg + "; phone+>" + viewBinding.phoneInput.getText().toString().trim());
                // While the countdown runs the click is ignored entirely.
                if (isClickMsg) {
                    if (!StatusCodeValidator.check(viewBinding.phoneInput.getText().toString().trim())) {
                        ToastUtil.get().show_short("请先填写手机号");
                    } else if (!PhoneValidator.get().isMobileNumber(viewBinding.phoneInput.getText().toString().trim())) {
                        ToastUtil.get().show_short("手机号不正确");

                    } else {
                        long time;
                        // -99999L is read as no stored time and becomes 0, so the interval check
                        // passes. A time saved 30000 ms ago gives 30000 < 60000, so the toast
                        // shows and the method returns before the phone is saved or the countdown
                        // starts.
                        if (PreferenceStore.get().getL("SMSTime") != -99999L) {
                            time = PreferenceStore.get().getL("SMSTime");
                        } else {
                            time = 0;
                        }
                        if (System.currentTimeMillis() - time < 60000) {
                            ToastUtil.get().show_short("操作频繁，稍后再试");
                            return;
                        }

                        // The trimmed number is persisted before the countdown starts; it is the
                        // value onFriendlyClick submits and onCreateFunction prefills.
                        PreferenceStore.get().save(PrefKeys.valueMsgPhone_s, viewBinding.phoneInput.getText().toString().trim());
                        countDownButton.start();

                        KeyboardHelper.get().focusableAndSoftInput(this, viewBinding.codeInput);
                    }
                }

                break;


        }

    }

    @Override
    public void onCountDown(long secondsLeft) {
        Logger.file("短信登录，验证码不可点击");
        isClickMsg = false;
    }

    @Override
    public void onCountDownFinish() {
        Logger.file("短信登录，验证码可点击");
        isClickMsg = true;
    }

    private void loginSuccess() {
        Bundle data = new Bundle();
        data.putString("type", "bindingPhoneSuccess");
    }

    private void loginFail() {
        Bundle data = new Bundle();
        data.putString("type", "bindingPhoneFail");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For back, super.onKeyDown is not called, so the default back handling is skipped. During
        // a submission the screen stays open; otherwise it finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Logger.file("短信登录，物理建关闭触发登录失败。");

            if (isClickSub) {
                Logger.file("短信登录中，物理建关闭失败。");
                ToastUtil.get().show_short("请稍等，即将绑定");
                return false;
            }

            //关闭界面
            finish();
            loginFail();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void showBindingPhoneMsgDate(UserBaseBean bean) {
        // On a non-null bean the login data and then the user info go to UserManager before the
        // screen finishes; a null bean just closes the screen.
        if (bean != null) {
            Logger.file("短信登录，服务器验证返回成功bean不为空：getApiAuth=>" + bean.getApiAuth() + "; getUserBaseInfo=>" + bean.getUserBaseInfo().toUserBaseInfoBeanString());

            UserManager.get().initLogin(bean);
            UserManager.get().initUser(bean.getUserBaseInfo());
            finish();
            loginSuccess();
        } else {
            Logger.file("短信登录，服务器验证返回成功bean不为空");
            finish();
            loginFail();

        }
        // The submit button is unlocked in both branches.
        unMaliceClickLock(viewBinding.loginButton);
    }

    @Override
    public void showBindingPhoneMsgDateError(int httpStatus, Throwable throwable, String code, String msg) {
        Logger.file("短信登录，服务器验证返回失败 throwable" + throwable + ";  code:" + code + ";  msg:" + msg);
        // Any server error closes the screen, clears isClickSub and unlocks the submit button.
        finish();
        loginFail();
        isClickSub = false;
        unMaliceClickLock(viewBinding.loginButton);

    }

    @Override
    public void setPresenter(@NonNull BindingPhoneMsgPresenter presenter) {
        this.presenter = presenter;
    }
}
