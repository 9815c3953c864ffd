// Stand-in for the host framework's server check of a channel login: it passes the user on.
package com.quicksdk.net;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.LoginNotifier;

public class Connect {

	public static Connect getInstance() {
		return Holder.INSTANCE;
	}

	public void login(Activity activity, UserInfo userInfo, LoginNotifier notifier) {
		Log.d("Connect", "login " + userInfo);
		if (notifier != null) {
			notifier.onSuccess(userInfo);
		}
	}

	private static class Holder {
		static final Connect INSTANCE = new Connect();
	}
}
