// Stand-in for the host framework's plugin bus: no plugin is loaded here, so a call is only logged.
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import java.util.Arrays;

public class Extend {

	public static Extend getInstance() {
		return Holder.INSTANCE;
	}

	public void callPlugin(Activity activity, int code, Object... args) {
		Log.d("Extend", "callPlugin " + code + " " + Arrays.toString(args));
	}

	private static class Holder {
		static final Extend INSTANCE = new Extend();
	}
}
