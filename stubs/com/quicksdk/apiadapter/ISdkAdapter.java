// Stand-in for the host framework's interface of a channel's SDK adapter.
package com.quicksdk.apiadapter;

import android.app.Activity;

public interface ISdkAdapter {

	void init(Activity activity);

	void exit(Activity activity);

	boolean isShowExitDialog();

	String getSdkSubVersion();

	String getChannelSdkVersion();

	void checkUpdate(Activity activity);
}
