// Stand-in for the host framework's QuickSDK: holds the game's notifiers and does the host's exit.
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

public class QuickSDK {

	private InitNotifier initNotifier;
	private LoginNotifier loginNotifier;
	private SwitchAccountNotifier switchAccountNotifier;
	private LogoutNotifier logoutNotifier;
	private PayNotifier payNotifier;
	private ExitNotifier exitNotifier;

	public static QuickSDK getInstance() {
		return Holder.INSTANCE;
	}

	/**
	 * The host's own exit: the game's activity is finished.
	 */
	public void realExitSDK(Activity activity) {
		Log.d("QuickSDK", "realExitSDK");
		activity.finish();
	}

	public void setInitNotifier(InitNotifier notifier) {
		initNotifier = notifier;
	}

	public InitNotifier getInitNotifier() {
		return initNotifier;
	}

	public void setLoginNotifier(LoginNotifier notifier) {
		loginNotifier = notifier;
	}

	public LoginNotifier getLoginNotifier() {
		return loginNotifier;
	}

	public void setSwitchAccountNotifier(SwitchAccountNotifier notifier) {
		switchAccountNotifier = notifier;
	}

	public SwitchAccountNotifier getSwitchAccountNotifier() {
		return switchAccountNotifier;
	}

	public void setLogoutNotifier(LogoutNotifier notifier) {
		logoutNotifier = notifier;
	}

	public LogoutNotifier getLogoutNotifier() {
		return logoutNotifier;
	}

	public void setPayNotifier(PayNotifier notifier) {
		payNotifier = notifier;
	}

	public PayNotifier getPayNotifier() {
		return payNotifier;
	}

	public void setExitNotifier(ExitNotifier notifier) {
		exitNotifier = notifier;
	}

	public ExitNotifier getExitNotifier() {
		return exitNotifier;
	}

	private static class Holder {
		static final QuickSDK INSTANCE = new QuickSDK();
	}
}
