// Stand-in for the host framework's error collector: it logs what it collects.
package com.quicksdk.ex;

import android.util.Log;

public class ExCollector {

	public static void reportError(Throwable tr, ExNode node) {
		Log.e("ExCollector", node + ": " + tr);
	}
}
