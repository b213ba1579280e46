/*
 * Collects a new user's birthday and gender and sends them to the presenter for registration. The
 * gender icons and the date picker update shared fields and rebuild the summary text; the next
 * button shows a loading state and calls onRegister. showRegisterDate stores the login and user
 * data and sets the alarm uid, then opens MainActivity unless the screen came from HomeFragment4,
 * in which case it only finishes. The same isHome flag decides whether back exits the app after a
 * double press within 2000 ms or just closes the screen.
 */
package com.bellanex.ayun.livingclock.ui.index;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.bellanex.ayun.livingclock.R;
import com.bellanex.ayun.livingclock.mvp.model.UserBaseBean;

import java.util.Calendar;

import pers.ayun.original_com.act.BaseActivity;

import unnamed.Analytics;
import unnamed.AlarmHelper;
import unnamed.AppExitHelper;
import unnamed.BirthdayPicker;
import unnamed.ConstellationUtil;
import unnamed.Logger;
import unnamed.RegisterBinding;
import unnamed.RegisterPresenter;
import unnamed.RegisterPresenterImpl;
import unnamed.RegisterView;
import unnamed.StatusCodeValidator;
import unnamed.ToastUtil;
import unnamed.UserManager;

/**
 * 注册
 *
 */

public class RegisterActivity extends BaseActivity implements RegisterView {


    public String birthYear = "2000";//年
    public String birthMonth = "12";//月
    public String birthDay = "12";//日
    /**
     * Must stay in yyyy-MM-dd form, because initDatePicker reads the month and day by character
     * position.
     */
    public String birthday = "2000-12-12";//生日
    /**
     * 1 for male and 2 for female, as set by the icon clicks; the default is 1.
     */
    public int gender = 1;//性别

    /**
     * Empty until an icon is tapped, so the summary text has no gender suffix at first.
     */
    public String genderLabel = "";//性别标签
    public boolean isHome = false;//是否从首页跳转过来
    /**
     * Time of the last back press, used for the double-press exit.
     */
    public long mExitTime = 0;//退出时间
    public RegisterBinding viewBinding;
    public RegisterPresenter presenter;

    @SuppressLint({"NonConstantResourceId", "SetTextI18n"})
    @Override
    public void onClickFunction(View v) {
        super.onClickFunction(v);
        switch (v.getId()) {
            case R.id.male_icon:
                Analytics.get().send_behavior("注册界面，选择男");
                gender = 1;
                genderLabel = "男生";
                viewBinding.maleIcon.setImageResource(R.mipmap.male);
                viewBinding.femaleIcon.setImageResource(R.mipmap.un_female);
                // Summary is the date, the constellation worked out from month and day, then the
                // label, for example 2000-12-12 followed by the constellation and 男生.
                viewBinding.birthdayText.setText(birthday + " " + ConstellationUtil.get().getConstellation(birthMonth, birthDay) + genderLabel);
                break;
            case R.id.female_icon:
                Analytics.get().send_behavior("注册界面，选择女");
                gender = 2;
                genderLabel = "女生";
                viewBinding.maleIcon.setImageResource(R.mipmap.un_male);
                viewBinding.femaleIcon.setImageResource(R.mipmap.female);
                viewBinding.birthdayText.setText(birthday + " " + ConstellationUtil.get().getConstellation(birthMonth, birthDay) + genderLabel);
                break;
            case R.id.back_button:
                Analytics.get().send_behavior("注册界面，关闭");
                // When not opened from home, the back button exits the whole app; from home it
                // only closes this screen.
                if (!isHome) {
                    AppExitHelper.get().onExitApp(this);
                } else {
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding = RegisterBinding.inflate(LayoutInflater.from(this));
        setContentView(viewBinding.getRoot());

        setPresenter(new RegisterPresenterImpl(this));

        viewBinding.backButton.setOnClickListener(this);
        viewBinding.maleIcon.setOnClickListener(this);
        viewBinding.femaleIcon.setOnClickListener(this);

        setFriendlyClickListener(viewBinding.nextButton);

        initDatePicker(viewBinding.datePickerContainer);

        Intent mIntent = getIntent();
        // Only the HomeFragment4 tag sets isHome; a missing tag or any other tag leaves it false.
        if (mIntent.getStringExtra("tag") != null) {
            switch (mIntent.getStringExtra("tag")) {
                case "HomeFragment4":
                    isHome = true;
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * 生日选择器
     */
    private void initDatePicker(RelativeLayout parent) {
        Calendar calendar = Calendar.getInstance();
        int currYear = 0;
        int currMonth = 0;
        int currDay = 0;
        try {
            // The year comes from birthYear, while the month and day are cut from birthday, with
            // one subtracted from the month because Calendar months start at 0. 2000-12-12 gives
            // 2000, 11, 12. If parsing fails, today's date is used instead.
            currYear = Integer.parseInt(birthYear);
            currMonth = Integer.parseInt(birthday.substring(5, 7)) - 1;
            currDay = Integer.parseInt(birthday.substring(8, 10));
        } catch (Exception e) {
            e.printStackTrace();
            currYear = calendar.get(Calendar.YEAR);
            currMonth = calendar.get(Calendar.MONTH);
            currDay = calendar.get(Calendar.DATE);
        }
        BirthdayPicker picker = new BirthdayPicker(this, 3, currYear, currMonth, currDay, parent);
        picker.setOnDateListener(new DatePicker.OnDateChangedListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                birthYear = year + "";
                // monthOfYear is 0-based, so one is added, and both month and day are padded to
                // two digits. March 5 arrives as 2 and 5 and becomes 03 and 05, so birthday
                // becomes 2000-03-05.
                if ((monthOfYear + 1) < 10) {
                    birthMonth = "0" + (monthOfYear + 1);
                } else {
                    birthMonth = (monthOfYear + 1) + "";
                }
                if (dayOfMonth < 10) {
                    birthDay = "0" + dayOfMonth;
                } else {
                    birthDay = dayOfMonth + "";
                }
                Analytics.get().send_behavior("注册界面，选择生日");

                birthday = birthYear + "-" + birthMonth + "-" + birthDay;
                viewBinding.birthdayText.setText(birthday + " " + ConstellationUtil.get().getConstellation(birthMonth, birthDay) + genderLabel);
            }
        });
        picker.showPicker(BirthdayPicker.MODE_DATE);
    }


    @Override
    public void onFriendlyClick(View v) {
        super.onFriendlyClick(v);
        Logger.d("注册：点击登录：GENDER=>" + gender + "; mBirthday=>" + birthday);
        Analytics.get().send_behavior("注册界面，点击登录按钮");
        // Falls back to the default date when check rejects birthday.
        if (!StatusCodeValidator.check(birthday)) {
            birthday = "2000-12-12";
        }
        // The button text is cleared and the spinner shown until showRegisterDate or
        // showRegisterDateError restores them.
        viewBinding.nextButton.setText("");
        viewBinding.loadingView.setVisibility(View.VISIBLE);
        presenter.onRegister(birthday, gender);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isHome) {
                // Two back presses within 2000 ms exit the app; the first press only records the
                // time and shows a hint.
                if ((System.currentTimeMillis() - mExitTime) < 2000) {
                    AppExitHelper.get().onExitApp(this);
                    return true;
                } else {
                    mExitTime = System.currentTimeMillis();
                    ToastUtil.get().show_center("再点击一下退出");
                    return false;
                }
            } else {
                // When opened from home, back keeps its default behaviour.
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void showRegisterDate(UserBaseBean bean) {
        viewBinding.nextButton.setText("下一步");
        viewBinding.loadingView.setVisibility(View.GONE);
        // A null bean counts as failure, and the button shows 失败.
        if (bean == null) {
            viewBinding.nextButton.setText("失败");
            viewBinding.loadingView.setVisibility(View.GONE);
        } else {
            //保存登录信息
            UserManager.get().initLogin(bean);
            //保存用户基本信息
            UserManager.get().initUser(bean.getUserBaseInfo());
            //设置闹钟 uid
            AlarmHelper.get().setAlarmUid();
            // When opened from home, the screen only finishes, which returns the user to the
            // screen that opened it.
            if (!isHome) {
                //跳转至首页
                Intent it = new Intent(this, MainActivity.class);
                it.putExtra("tag", "RegisterActivity");
                startActivity(it);
            }
            //结束
            finish();
            //解除点击锁定
            unMaliceClickLock(viewBinding.nextButton);
        }
    }

    @Override
    public void showRegisterDateError(int httpStatus, Throwable throwable, String code, String msg) {
        // Shows the server's message and releases the click lock so the user can try again.
        ToastUtil.get().show_short(msg);
        viewBinding.nextButton.setText("失败");
        viewBinding.loadingView.setVisibility(View.GONE);
        unMaliceClickLock(viewBinding.nextButton);
    }

    @Override
    public void setPresenter(@NonNull RegisterPresenter presenter) {
        this.presenter = presenter;
    }
}
