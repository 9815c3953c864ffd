package com.quicksdk.apiadapter.meizu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;

import com.quicksdk.BaseCallBack;
import com.quicksdk.QuickSDK;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Does the host's part for the tests and the example: a game activity, notifiers that record and
 * print what they hear, and a player who answers the SDK stand-in's dialogs.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class Host {

	protected Activity activity;
	protected Heard init, login, switched, logout, pay, exit;

	@Before
	public void registerNotifiers() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		// The adapters are singletons: a user left by an earlier test is logged out first.
		UserAdapter.getInstance().logout(activity);
		QuickSDK sdk = QuickSDK.getInstance();
		sdk.setInitNotifier(init = new Heard("init"));
		sdk.setLoginNotifier(login = new Heard("login"));
		sdk.setSwitchAccountNotifier(switched = new Heard("switch account"));
		sdk.setLogoutNotifier(logout = new Heard("logout"));
		sdk.setPayNotifier(pay = new Heard("pay"));
		sdk.setExitNotifier(exit = new Heard("exit"));
	}

	/** The player types text into the dialog shown last and presses its first or its Cancel button. */
	protected static void answer(String text, boolean ok) {
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(android.R.id.edit)).setText(text);
		dialog.getButton(ok ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected void logIn(String name) {
		UserAdapter.getInstance().login(activity);
		answer(name, true);
	}

	protected static String lastLog(String tag) {
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
		return logs.isEmpty() ? null : logs.get(logs.size() - 1).msg;
	}

	/** What the game bar did last. */
	protected static String bar() {
		return lastLog("MzGameBarPlatform");
	}

	static class Heard implements InitNotifier, ExitNotifier, LogoutNotifier, SwitchAccountNotifier,
			PayNotifier, BaseCallBack {
		final String name;
		final List<String> lines = new ArrayList<>();
		UserInfo user;
		JSONObject result;

		Heard(String name) {
			this.name = name;
		}

		private void hear(String line) {
			lines.add(line);
			System.out.println(name + " heard: " + line);
		}

		public void onSuccess() {
			hear("success");
		}

		public void onSuccess(UserInfo userInfo) {
			user = userInfo;
			hear("success " + userInfo.getUserName() + " uid=" + userInfo.getUID() + " token=" + userInfo.getToken());
		}

		public void onSuccess(JSONObject json) {
			result = json;
			hear("success " + json);
		}

		public void onCancel() {
			hear("cancel");
		}

		public void onFailed(String message, String trace) {
			hear("failed " + message);
		}

		public void onFailed(String message) {
			hear("failed " + message);
		}
	}
}
