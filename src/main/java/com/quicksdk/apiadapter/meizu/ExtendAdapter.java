/*
 * Routes numbered extension calls to the Meizu game SDK. Codes 103 and 104 show and hide the game
 * bar held by SdkAdapter, and code 105 runs a real-name check. For 105,
 * callFunctionWithParamsCallBack stores the caller's activity and callback in fields. It then asks
 * the platform for auth info on the account UserAdapter saved at login, and opens the platform's
 * ID authentication when the account is not yet verified. Each outcome goes through RealNameJson,
 * which updates the shared UserInfo and hands it to the plugins, before the JSON reaches the
 * stored callback.
 */
package com.quicksdk.apiadapter.meizu;

import android.app.Activity;
import android.util.Log;

import com.meizu.gamesdk.model.callback.MzAuthInfoListener;
import com.meizu.gamesdk.model.callback.MzAuthenticateListener;
import com.meizu.gamesdk.model.model.MzAccountInfo;
import com.meizu.gamesdk.model.model.MzAuthInfo;
import com.meizu.gamesdk.online.core.MzGameCenterPlatform;
import com.quicksdk.BaseCallBack;
import com.quicksdk.Extend;
import com.quicksdk.apiadapter.IExtendAdapter;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.utility.AppConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class ExtendAdapter implements IExtendAdapter{
	
	public static ExtendAdapter getInstance() {
		return AdapterHolder.INSTANCE;
	}
	
	String tag = ActivityAdapter.TAG;

	/**
	 * Set by every callFunctionWithParamsCallBack call and read later by the asynchronous
	 * listeners, so a newer call redirects any pending result to the newer callback and activity.
	 */
	BaseCallBack callback;
	Activity activity;
	
	/**
	 * Returns null when uid or other is null. Otherwise UserInfo gets a bucketed age: negative
	 * gives "-1", 18 or more gives "18", anything else "0"; e.g. age 25 stores "18" and age 12
	 * stores "0", while the JSON keeps the raw age.
	 */
	public JSONObject RealNameJson(String uid,int age,boolean realName,boolean resumeGame,String other){
		JSONObject json = null;
		if(uid!=null&&other!=null){
			json = new JSONObject();
			try {
				UserInfo userInfo = UserAdapter.getInstance().getUserInfo(activity);
				if(age<0){
					userInfo.setAge("-1");
				}else{
					if(age>=18){
						userInfo.setAge(18+"");
					}else{
						userInfo.setAge(0+"");
					}
				}
				userInfo.setRealName(realName+"");
				// hand the real-name state over to the plugins
				Extend.getInstance().callPlugin(activity, 10086, userInfo);
				json.put("uid", uid);
				json.put("age", age);
				json.put("realName", realName);
				json.put("resumeGame", true);
				json.put("other", other);
			} catch (JSONException e) {
			}
		}
		return json;
	}
	
	@Override
	public String callFunction(Activity activity, int code) {
		Log.d(tag, "callFunction");
		// Codes other than 103 and 104 do nothing, and the result is always an empty string.
		switch (code) {
		case 103:
			// getMzGameBarPlatform stays null until SdkAdapter.init has created the bar, so these
			// codes need init to have run first.
			SdkAdapter.getInstance().getMzGameBarPlatform().showGameBar();
			break;
		case 104:
			SdkAdapter.getInstance().getMzGameBarPlatform().hideGameBar();
			break;
		default:
			break;
		}
		
		return "";
	}

	@Override
	public void callFunctionWithParams(Activity activity, int code,
			Object... args) {
	}
	
	@Override
	public void callFunctionWithParamsCallBack(Activity activity, int code,
			BaseCallBack callback, Object... args) {
		
		// Only 103, 104 and 105 pass this check, and only 105 is handled below; a null activity or
		// callback drops the call without any callback.
		if(!isFunctionSupported(code))return;
		if(activity==null||callback==null)return;
		
		this.callback = callback;
		this.activity = activity;
		
		switch (code) {
		case 105:
			//实名注册
			MzAccountInfo accountInfo = UserAdapter.getInstance().getAccountInfo();
			// With no account saved by a login, the call ends and the callback is never invoked.
			if(accountInfo!=null){
				MzGameCenterPlatform.getMzAuthInfo(activity,AppConfig.getInstance().getConfigValue("channel_app_id"),accountInfo,new MzAuthInfoListener() {
					
					@Override
					public void onSuccess(int type, MzAuthInfo authinfo) {
						// Type 1 reports the SDK's age, type 0 starts ID authentication, and any
						// other type leaves the callback uncalled.
						if(type == 1){
							Log.d(tag,"已经实名认证");
							MzAccountInfo accountInfo = UserAdapter.getInstance().getAccountInfo();
							JSONObject json = RealNameJson(accountInfo.getUid(), authinfo.getAge(), true,true,"");
							ExtendAdapter.this.callback.onSuccess(json);
						}else if(type == 0){
							MzGameCenterPlatform.authenticateID(ExtendAdapter.this.activity,new MzAuthenticateListener() {
								
								@Override
								public void onAuthenticateIDResult(int type, String msg) {
									MzAccountInfo accountInfo = UserAdapter.getInstance().getAccountInfo();
									// Result 0 is reported as verified and any other as not
									// verified; both pass age -1, stored as "-1", and both go to
									// onSuccess.
									if(type==0){
										JSONObject json = RealNameJson(accountInfo.getUid(), -1, true,true,"");
										ExtendAdapter.this.callback.onSuccess(json);
									}else{
										JSONObject json = RealNameJson(accountInfo.getUid(), -1, false,true,"");
										ExtendAdapter.this.callback.onSuccess(json);
									}
								}
							});
						}
					}
					
					@Override
					public void onFailed(int code, String message) {
						// Code and message from the auth-info query are joined into the single
						// failure string.
						ExtendAdapter.this.callback.onFailed("code: "+code+" error msg: "+message);
					}
				});
			}
			break;

		default:
			break;
		}
	}
	
	
	@Override
	public boolean isFunctionSupported(int code) {
		Log.d(tag, "isSupportedFunc");
		switch (code) {
		case 103:
			return true;
		case 104:
			return true;
		case 105:
			return true;
		default:
			break;
		}
		return false;
	}

	/**
	 * Class initialization creates the instance once, on the first getInstance call, and the JVM
	 * guards that step against concurrent creation.
	 */
	private static class AdapterHolder {
		static final ExtendAdapter INSTANCE = new ExtendAdapter();
	}
	
}
