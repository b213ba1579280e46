/*
 * Shows app information, the version and the agreement text, and hosts the account actions (log
 * out, cancel the account), an update check, a paid ad-removal switch and a hidden passphrase
 * entry. onCreate builds the presenter and fires the about, ad-event and batch-alarm requests,
 * whose results come back through the AboutView show callbacks. Confirm and input dialogs report
 * choices to onInteraction as a type string that joins the dialog's tag with _Ok or _Close, and
 * that string drives the presenter calls. Logging out and a successful cancellation both end in
 * goOut, which clears local user state and closes the screen.
 */
package com.bellanex.ayun.livingclock.ui.other;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;

import com.bellanex.ayun.livingclock.R;
import com.bellanex.ayun.livingclock.mvp.model.AboutBean;
import com.bellanex.ayun.livingclock.mvp.model.EventBean;
import com.bellanex.ayun.livingclock.mvp.model.EventChangeBean;
import com.bellanex.ayun.livingclock.mvp.model.entity_sqlit.AlarmsEntity;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import pers.ayun.original_com.act.BaseActivity;

import unnamed.ActivityAboutBinding;
import unnamed.AboutPresenter;
import unnamed.AboutPresenterImpl;
import unnamed.AboutView;
import unnamed.AppConstants;
import unnamed.AppExitHelper;
import unnamed.AppInfoHelper;
import unnamed.AlarmManagerHelper;
import unnamed.BasicPermissionFailedAnnotation;
import unnamed.BasicPermissionSuccessAnnotation;
import unnamed.ConfirmDialog;
import unnamed.CustomAlarmSender;
import unnamed.Encryptor;
import unnamed.GestureNavigator;
import unnamed.Analytics;
import unnamed.InputDialog;
import unnamed.LoadingDialog;
import unnamed.Logger;
import unnamed.NetworkChecker;
import unnamed.Navigator;
import unnamed.PrefKeys;
import unnamed.PreferenceStore;
import unnamed.StatusCodeValidator;
import unnamed.UserManager;
import unnamed.ToastUtil;

public class AboutActivity extends BaseActivity implements AboutView {
	public ActivityAboutBinding binding;
	public AboutPresenter presenter;
	public AboutBean aboutBean;
	/**
	 * aboutLoaded becomes true only when non-null about data arrives, while aboutRequested becomes
	 * true on any response, success or error; the update button uses the two flags together to
	 * pick its message.
	 */
	public boolean aboutLoaded = false;
	public boolean aboutRequested = false;
	public LoadingDialog loadingDialog;
	/**
	 * Default charge prompt, which showEventDate replaces with a priced text once the ggsj6 event
	 * is received.
	 */
	public String adCloseTip = "是否愿意花费一定财富关闭广告？";
	/**
	 * clickCount and startDownMS track the easter-egg taps: how many taps so far and when the
	 * first one happened.
	 */
	public int clickCount=0;
	public long startDownMS=0;

	@SuppressLint("SetTextI18n")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = ActivityAboutBinding.inflate(LayoutInflater.from(this));
		setContentView(binding.getRoot());

		// The presenter must be stored before the batch sync below and before any dialog callback,
		// because those use the presenter field rather than this local.
		AboutPresenterImpl mPresenterImpl = new AboutPresenterImpl(this);
		setPresenter(mPresenterImpl);
		mPresenterImpl.getAbout();
		mPresenterImpl.getEvent("广告事件");

		binding.btnClose.setOnClickListener(this);
		binding.btnClean.setOnClickListener(this);
		binding.btnCheckUpdate.setOnClickListener(this);
		binding.btnLogOut.setOnClickListener(this);
		binding.btnCancelAccount.setOnClickListener(this);
		binding.btnEasterEgg.setOnClickListener(this);

		// LinkMovementMethod is needed so that clickable spans in the styled agreement text
		// respond to taps.
		binding.agreementText.setMovementMethod(LinkMovementMethod.getInstance());
		binding.agreementText.setText(GestureNavigator.get().agreementStyle(this, getResources().getString(R.string.agreement1) +
				getResources().getString(R.string.agreement2) + getResources().getString(R.string.agreement3)));

		binding.versionText.setText(AppInfoHelper.get().getVersionName(this));
		// Logged-out users never see the logout or cancellation buttons, so those dialogs can only
		// open for a logged-in user.
		if (!PreferenceStore.get().getB(PrefKeys.isLogin)) {
			binding.btnLogOut.setVisibility(View.GONE);
			binding.btnCancelAccount.setVisibility(View.GONE);
		}
		binding.adCloseSwitch.setChecked(PreferenceStore.get().getB("isCloseAd", AppConstants.defaultCloseAd));
		binding.adCloseSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// isPressed filters out programmatic setChecked calls, such as the revert below
				// and the one in showExchangeEvent, so only real touches change the stored
				// preferences.
				if (buttonView.isPressed()) {
					// The branch follows the stored isCloseAd value, not isChecked: if ads are
					// already closed, they are reopened. Otherwise only isAdVip users can close
					// them at no cost, and anyone else has the switch reverted and sees a charge
					// dialog tagged adVipClose.
					if (PreferenceStore.get().getB("isCloseAd", AppConstants.defaultCloseAd)) {
						PreferenceStore.get().save("isCloseAd", false);
					} else {
						if (PreferenceStore.get().getB("isAdVip", false)) {
							PreferenceStore.get().save("isCloseAd", true);
						} else {
							binding.adCloseSwitch.setChecked(false);
							ConfirmDialog.create(AboutActivity.this, AboutActivity.this, "扣费通知", adCloseTip, "adVipClose").show();
						}
					}
				}
			}
		});
		// The current alarm batch is sent to the presenter as JSON, and showBatchClock schedules
		// the alarms that come back.
		presenter.batchClockInit(AlarmManagerHelper.get().batchAlarm_json());
	}


	@SuppressLint("NonConstantResourceId")
	@Override
	public void onClickFunction(View view) {
		super.onClickFunction(view);
		switch (view.getId()) {
			case R.id.btnClose:
				Analytics.get().send_behavior("关于我们界面，关闭");
				finish();
				break;
			case R.id.btnClean:
				Navigator.get().skip(this, CleanActivity.class);
				break;
			case R.id.btnCheckUpdate:
				// Before any about response the button says to wait, after an error or null data
				// it reports failure, and only with loaded data does it start the download check.
				if (aboutLoaded) {
					GestureNavigator.get().downloadAPKCheck(this, this, aboutBean);
				} else if (aboutRequested) {
					ToastUtil.get().show_short("检测失败");
				} else {
					ToastUtil.get().show_short("请稍等");
				}
				break;
			case R.id.btnLogOut:
				ConfirmDialog.create(this, this, "退出登录", "亲爱的你是否要离开伴侣o(╯□╰)o", "logOut").show();
				break;
			case R.id.btnCancelAccount:
				ConfirmDialog.create(this, this, "注销用户", "亲爱的你要抛弃伴侣了吗o(╯□╰)o", "cancellation").show();
				break;
			case R.id.btnEasterEgg:
						// Taps within 2.5 s of the first are counted; the fifth opens the passphrase
						// dialog and resets the count to 0. A later tap resets the count.
						if (clickCount == 0) startDownMS = System.currentTimeMillis();
						// Example: taps at 0, 0.6, 1.2, 1.8 and 2.4 s raise the count to 5 and
						// open the dialog. A tap at 3 s instead sets the count to 0, and the next
						// tap restarts the timing because the count is 0.
						if (System.currentTimeMillis() - startDownMS < 2500) {
							clickCount++;
						} else {
							clickCount = 0;
						}
						if (clickCount == 1) {
							ToastUtil.get().show_short("连续点击");
						}
						if (clickCount >= 5) {
							ToastUtil.get().show_short("连续点击5次");
							clickCount = 0;
							InputDialog.create(this, this, "输入口令", "输入口令", "HideEasterEgg").show();
						}
				break;
		}
	}

	/**
	 * Repeats the download check with the stored aboutBean; the annotation ties it to permission
	 * request 2, the same request used by onBasicPermissionFailed.
	 */
	@BasicPermissionSuccessAnnotation(2)
	public void onBasicPermissionSuccess() {
		GestureNavigator.get().downloadAPKCheck(this, this, aboutBean);
	}

	@BasicPermissionFailedAnnotation(2)
	public void onBasicPermissionFailed() {
		Analytics.get().send_behavior("关于我们界面，读写权限不允许");
	}

	/**
	 * 数据交互
	 */
	@Override
	public void onInteraction(Bundle bundle) {
		// Types that fail StatusCodeValidator.check are dropped, and types with no matching case
		// fall through the switch with no effect.
		if (StatusCodeValidator.check(bundle.getString("type"))) {
			Logger.d("type=>" + bundle.getString("type"));
			switch (bundle.getString("type")) {
				case "logOut_Ok":
					// Local logout in goOut runs right away, without waiting for showOutLoginDate
					// or its error.
					presenter.outLogin();
					goOut();
					break;
				case "logOut_Close":
					ToastUtil.get().show_center("伴侣将继续陪伴亲爱的你＞ω＜");
					break;
				case "cancellation_Ok":
					// The dialog is kept in a field so that the cancellation error path, goOut and
					// Dialog_loading_close can all dismiss it.
					loadingDialog = LoadingDialog.create(this).setCanClosed(this).running();
					presenter.cancellation();
					break;
				case "cancellation_Close":
					ToastUtil.get().show_center("伴侣将继续陪伴亲爱的你＞ω＜,嘻嘻");
					break;
				case "adVipClose_Ok":
					// On success showExchangeEvent marks ads closed and the user as VIP; on error
					// nothing changes.
					presenter.exchangeEvent("ggsj6");
					break;
				case "HideEasterEgg_Ok":

					String info = bundle.getString("info");
					// The entered passphrase is run through Encryptor, and onHideEgg matches the
					// resulting string against fixed values.
					onHideEgg(Encryptor.get().encrypt(info));

					break;
				case "Dialog_loading_close":
					if (loadingDialog != null)
						loadingDialog.dismiss();
					break;
			}
		}
	}

	/**
	 * Shared by logout and by successful cancellation. It sets the logout flag, clears user data
	 * and alarms, sends the custom alarm, dismisses any loading dialog and then finishes.
	 */
	private void goOut() {
		PreferenceStore.get().save("isLoginOut", true);
		UserManager.get().initOutLogin();//移除用户数据
		AlarmManagerHelper.get().setAlarmLogOut();//清除定时任务
		CustomAlarmSender.get().sendCustomAlarm(this);
		if (loadingDialog != null)
			loadingDialog.dismiss();
		finish();
	}

	/**
	 * 加载提示
	 */
	@Override
	public void showAboutInitDateError(int httpStatus, Throwable throwable, String code, String msg) {
		// Marks the request as answered, so the update button reports failure instead of asking
		// the user to wait.
		aboutRequested = true;
	}

	/**
	 * 加载数据
	 */
	@Override
	public void showAboutInitDate(AboutBean data) {
		aboutRequested = true;
		// A null result still counts as answered but leaves aboutLoaded false, so the update check
		// keeps reporting failure.
		if (data != null) {
			aboutBean = data;
			aboutLoaded = true;
			binding.aboutText.setText(data.getAboutCon());
		}
	}

	/**
	 * 退出登录提示
	 */
	@Override
	public void showOutLoginDateError(int httpStatus, Throwable throwable, String code, String msg) {
	}

	/**
	 * 退出登录数据
	 */
	@Override
	public void showOutLoginDate(String data) {
	}

	/**
	 * 注销账户提示
	 */
	@Override
	public void showCancellationDateError(int httpStatus, Throwable throwable, String code, String msg) {
		if (loadingDialog != null)
			loadingDialog.dismiss();
		// The failure toast appears only when the network is available; offline, the dialog simply
		// closes.
		if (NetworkChecker.getInstance().isAvailable(this)) {
			ToastUtil.get().show_short("注销失败，请稍后再试");
		}
	}

	/**
	 * 请求注销账户数据
	 */
	@Override
	public void showCancellationDate(String data) {
		goOut();
	}

	/**
	 * 批量预约提示
	 */
	@Override
	public void showBatchClockError(int httpStatus, Throwable throwable, String code, String msg) {
	}

	/**
	 * 批量预约
	 */
	@Override
	public void showBatchClock(List<AlarmsEntity> data) {
		AlarmManagerHelper.get().setAlarmsData(AboutActivity.this, data);// 开启定时任务
	}

	/**
	 * 积分兑换广告事件提示
	 */
	@Override
	public void showEventDateError(int httpStatus, Throwable throwable, String code, String msg) {

	}


	/**
	 * 积分兑换广告事件
	 */
	@Override
	public void showEventDate(List<EventBean> data) {
		// Every entry is scanned, so if several carry the ggsj6 tag the last one sets the prompt.
		// Example: diamonds 5 and gold 100 give the gold text with 100, while diamonds -3 gives
		// the diamond text with -3.
		if (StatusCodeValidator.check_complex(data)) {
			for (int i = 0; i < data.size(); i++) {
				if (data.get(i).getTag().equals("ggsj6")) {
					if (data.get(i).getDiamonds() < 0) {
						adCloseTip = "是否愿意" + data.get(i).getDiamonds() + "钻石用来关闭广告？";
					} else {
						adCloseTip = "是否愿意" + data.get(i).getGold() + "金币用来关闭广告？";
					}
				}
			}
		}
	}

	/**
	 * 积分兑换事件数据提示
	 */
	@Override
	public void showExchangeEventError(int httpStatus, Throwable throwable, String code, String msg) {
	}

	/**
	 * 积分兑换事件数据
	 */
	@Override
	public void showExchangeEvent(EventChangeBean data) {
		// Both flags are saved before the switch is set. The setChecked call is not a press, so
		// the listener leaves the preferences alone.
		PreferenceStore.get().save("isCloseAd", true);
		PreferenceStore.get().save("isAdVip", true);
		binding.adCloseSwitch.setChecked(true);
	}

	@Override
	public void setPresenter(@NonNull AboutPresenter presenter) {
		this.presenter = presenter;
	}

	/**
	 * 隐藏彩蛋，按加密后的口令处理
	 */
	private void onHideEgg(String type) {
		// Each of three cases stores a typeRemote of 1, 2 or 3, sets isRemoteEgg, shows a toast
		// and exits one second later; another case opens the log screen.
		if (StatusCodeValidator.check(type)) {
			switch (type) {
				case "6b477f6737d62d6a518816e9dd7bdf67":
					Navigator.get().skip(this, LogActivity.class);
					break;
				case "4e3fb83b7b8b9eed55158def83fea7e8":
					PreferenceStore.get().save(PrefKeys.typeRemote, 1);
					PreferenceStore.get().save(PrefKeys.isRemoteEgg, true);
					ToastUtil.get().show_center("退出应用");
					TimerTask task = new TimerTask() {
						@Override
						public void run() {
							AppExitHelper.get().onExitApp(AboutActivity.this);
						}
					};
					// The Timer waits 1000 ms so the toast can show before onExitApp runs on the
					// Timer's background thread.
					Timer timer = new Timer();
					timer.schedule(task, 1000);
					break;
				case "94f7680080792773213ef9fcd2a3cb86":
					PreferenceStore.get().save(PrefKeys.typeRemote, 2);
					PreferenceStore.get().save(PrefKeys.isRemoteEgg, true);
					ToastUtil.get().show_center("退出应用");
					TimerTask taskTwo = new TimerTask() {
						@Override
						public void run() {
							AppExitHelper.get().onExitApp(AboutActivity.this);
						}
					};
					Timer timerTwo = new Timer();
					timerTwo.schedule(taskTwo, 1000);
					break;
				case "b4e740c6fa9855dc9dc1d19b5058f015":
					PreferenceStore.get().save(PrefKeys.typeRemote, 3);
					PreferenceStore.get().save(PrefKeys.isRemoteEgg, true);
					ToastUtil.get().show_center("退出应用");
					TimerTask taskThree = new TimerTask() {
						@Override
						public void run() {
							AppExitHelper.get().onExitApp(AboutActivity.this);
						}
					};
					Timer timerThree = new Timer();
					timerThree.schedule(taskThree, 1000);
					break;
				case "dc1d71bbb5c4d2a5e936db79ef10c19f":
					// 口令有效但无操作
					break;
				// Any valid result that matches none of the values counts as a wrong passphrase.
				default:
					ToastUtil.get().show_short("口令错误");
					break;
			}
		}
	}
}
