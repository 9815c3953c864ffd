// Stand-in for the host framework's interface of a channel's extension adapter.
package com.quicksdk.apiadapter;

import android.app.Activity;

import com.quicksdk.BaseCallBack;

public interface IExtendAdapter {

	String callFunction(Activity activity, int code);

	void callFunctionWithParams(Activity activity, int code, Object... args);

	void callFunctionWithParamsCallBack(Activity activity, int code, BaseCallBack callback, Object... args);

	boolean isFunctionSupported(int code);
}
