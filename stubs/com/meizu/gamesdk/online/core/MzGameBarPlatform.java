// Stand-in for the game-centre SDK's floating game bar: it logs when it shows and hides.
package com.meizu.gamesdk.online.core;

import android.app.Activity;
import android.util.Log;

import java.util.Objects;

public class MzGameBarPlatform {

	private static final String TAG = "MzGameBarPlatform";

	public MzGameBarPlatform(Activity activity, int position) {
		Objects.requireNonNull(activity, "activity");
	}

	public void onActivityCreate() {
		Log.d(TAG, "onActivityCreate");
	}

	public void showGameBar() {
		Log.d(TAG, "showGameBar");
	}

	public void hideGameBar() {
		Log.d(TAG, "hideGameBar");
	}
}
