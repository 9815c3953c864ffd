/*
 * Owns the Meizu game bar and drives SDK start-up and exit, reporting each outcome to the
 * notifiers QuickSDK exposes. init creates the bar and calls onActivityCreate before signalling
 * success, so other adapters that show or hide the bar through getMzGameBarPlatform depend on init
 * having run. exit hands control to the Meizu exit flow. Only when that flow's callback fires does
 * it finish QuickSDK's own exit and report success. Exceptions thrown synchronously go to
 * ExCollector and become a failed notification, with the stack trace written to the log.
 */
package com.quicksdk.apiadapter.meizu;

import android.app.Activity;
import android.util.Log;

import com.meizu.gamesdk.model.callback.ExitCallback;
import com.meizu.gamesdk.online.core.MzGameBarPlatform;
import com.meizu.gamesdk.online.core.MzGameCenterPlatform;
import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.ISdkAdapter;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;

import java.io.PrintWriter;
import java.io.StringWriter;

public class SdkAdapter implements ISdkAdapter {

	private static String tag = ActivityAdapter.TAG;
	/**
	 * Never assigned after construction, so isShowExitDialog always returns true.
	 */
	private  boolean showExitDialog = true;
	
	/**
	 * 魅族游戏中心工具条
	 */
	private MzGameBarPlatform gameBarPlatform = null;
	
	public static SdkAdapter getInstance() {
		return SdkAdapter.AdapterHolder.INSTANCE;
	}
	
	/**
	 * 打印throwable信息
	 * 
	 * @param tr		异常
	 */
	public static void printThrowableInfo(Throwable tr) {
		Log.e(tag, "====printThrowableInfo begin====");
		// The trace is rendered into a string so the whole stack goes to the log as one error
		// entry between the begin and end markers.
		StringWriter sw = new StringWriter();
		PrintWriter pw = new PrintWriter(sw);
		tr.printStackTrace(pw);
		Log.e(tag, sw.toString());
		Log.e(tag, "====printThrowableInfo end====");
	}

	@Override
	public void init(final Activity activity) {
		Log.d(tag, "init");
		try {
			gameBarPlatform = new MzGameBarPlatform(activity, 1);
			gameBarPlatform.onActivityCreate();
			initSuccessed();
		} catch (Exception e) {
			// The exception is recorded under INIT first, then reported to the init notifier
			// through initFailed.
			ExCollector.reportError(e,ExNode.INIT);
			initFailed(e);
		}
	}

	/**
	 * 初始化失败
	 * 
	 * @param msg			失败信息
	 */
	public void initFailed(String msg) {
		Log.e(tag, "init failed:" + msg);
		// Without a registered notifier the outcome is only logged.
		if (QuickSDK.getInstance().getInitNotifier() != null) {
			// A null message becomes an empty string; the second argument is always empty.
			QuickSDK.getInstance().getInitNotifier().onFailed(msg == null ? "" : msg,"");
		}
	}

	/**
	 * 初始化失败
	 * 
	 * @param tr			异常
	 */
	public void initFailed(Throwable tr) {
		Log.e(tag, "init failed");
		printThrowableInfo(tr);
		if (QuickSDK.getInstance().getInitNotifier() != null) {
			// tr.getMessage() can be null and is passed on as is, unlike the String overload,
			// which replaces null with an empty string.
			QuickSDK.getInstance().getInitNotifier().onFailed(tr.getMessage(),"");
		}

	}

	/**
	 * 初始化成功回调
	 */
	public void initSuccessed() {
		Log.d(tag, "init successed");
		if (QuickSDK.getInstance().getInitNotifier() != null) {
			QuickSDK.getInstance().getInitNotifier().onSuccess();
		}
	}

	/**
	 * exit
	 * 
	 * @param context activity
	 */
	@Override
	public void exit(final Activity context) {
		Log.d(tag, "exit");
		try {
			// Success is reported only from onSDKExit, after realExitSDK; if that callback never
			// fires, no exit result is sent.
			MzGameCenterPlatform.exitSDK(context,new ExitCallback() {
				
				@Override
				public void onSDKExit() {
					QuickSDK.getInstance().realExitSDK(context);
					exitSuccessed();
				}
			});
		} catch (Exception e ) {
			// Only exceptions thrown while starting the Meizu exit flow land here, not failures
			// inside the callback.
			ExCollector.reportError(e,ExNode.EXIT);
			exitFailed(e);
		}
	}

	/**
	 * exit failed
	 * 
	 * @param msg callback failed info
	 */
	public void exitFailed(String msg) {
		Log.e(tag, "exit failed :" + msg);
		if (QuickSDK.getInstance().getExitNotifier() != null) {
			QuickSDK.getInstance().getExitNotifier().onFailed(msg == null ? "" : msg,"");
		}
	}

	/**
	 * exit failed
	 * 
	 * @param tr Throwable
	 */
	public void exitFailed(Throwable tr) {
		Log.e(tag, "exit failed");
		printThrowableInfo(tr);
		if (QuickSDK.getInstance().getExitNotifier() != null) {
			QuickSDK.getInstance().getExitNotifier().onFailed(tr.getMessage(),"");
		}
	}

	/**
	 * exit successed
	 */
	public void exitSuccessed() {
		Log.d(tag, "exit successed");
		if (QuickSDK.getInstance().getExitNotifier() != null) {
			QuickSDK.getInstance().getExitNotifier().onSuccess();
		}
	}

	@Override
	public boolean isShowExitDialog() {
		return showExitDialog;
	}

	/**
	 * Null until init has constructed the bar.
	 */
	public MzGameBarPlatform getMzGameBarPlatform(){
		return gameBarPlatform;
	}
	
	
	@Override
	public String getSdkSubVersion() {
		return "36"; //魅族 
	}

	@Override
	public String getChannelSdkVersion() {
		//魅族
		return "5.2.3";
	}

	@Override
	public void checkUpdate(Activity activity) {
	}
	
	/**
	 * Same lazy holder pattern as the other adapters: one instance, built on the first getInstance
	 * call.
	 */
	private static class AdapterHolder {
		static final SdkAdapter INSTANCE = new SdkAdapter();
	}
	
}
