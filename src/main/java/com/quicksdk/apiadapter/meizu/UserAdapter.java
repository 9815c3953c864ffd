/*
 * Runs Meizu account login, switch-account login and logout, and keeps the session in two fields
 * shared with ExtendAdapter: the raw MzAccountInfo and the QuickSDK UserInfo built from it. login
 * sends results to the login notifier. A -1 result, or a failure whose message contains the
 * checked signature text, starts switchAccountLogin, which repeats the platform login and reports
 * to the switch-account notifiers instead. Success on either path shows the game bar on the UI
 * thread and hands uid, name and session to Connect together with the matching notifier. logout
 * acts only once a UserInfo exists; it hides the bar and clears both fields.
 */
package com.quicksdk.apiadapter.meizu;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import com.meizu.gamesdk.model.callback.MzLoginListener;
import com.meizu.gamesdk.model.model.MzAccountInfo;
import com.meizu.gamesdk.online.core.MzGameCenterPlatform;
import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.IUserAdapter;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;
import com.quicksdk.net.Connect;

public class UserAdapter implements IUserAdapter {
	
	/**
	 * Set only by loginSuccessed and switchAccountSuccessed and cleared by logoutSuccessed; logout
	 * uses it to decide whether a session exists.
	 */
	private UserInfo userInfo = null;
	//log tag
	String tag = ActivityAdapter.TAG;
	
	/**
	 * Stored by login and read by the retry runnables, so retries use the activity from the most
	 * recent login call.
	 */
	Activity activity = null;
	
    /**
     * The no-argument Handler binds to the Looper of the thread that first calls getInstance, so
     * that thread needs one, and delayed retries run on it.
     */
    Handler handler = new Handler();
    /**
     * Delay in milliseconds before each retry that follows a -1 result.
     */
    private final int retryDelayMillis = 500;
    
    /**
	 * 魅族账户信息
	 */
	MzAccountInfo accountInfo = null;

	public static UserAdapter getInstance() {
		return UserAdapter.AdapterHolder.INSTANCE;
	}

	@Override
	public void login(Activity activity) {
		Log.d(tag, "login");
		try {
			// A null activity is only logged; no notifier is called.
			if (activity == null) {
				Log.e(tag, "login context is null, return");
				return;
			}
			this.activity = activity;
			MzGameCenterPlatform.login(activity, new MzLoginListener() {
				
				@Override
				public void onLoginResult(int type, MzAccountInfo account, String msg) {
					switch (type) {
					case 0://0为登录成功
						// Stored so ExtendAdapter's real-name check can read it through
						// getAccountInfo; the UI-thread runnable also reads it from this field.
						accountInfo = account;
						// showGameBar needs the bar created by SdkAdapter.init, otherwise
						// getMzGameBarPlatform returns null.
						activity.runOnUiThread(new Runnable() {
							
							@Override
							public void run() {
								// 打开悬浮窗
								SdkAdapter.getInstance().getMzGameBarPlatform().showGameBar();
								UserAdapter.getInstance().loginSuccessed(UserAdapter.this.activity,
										accountInfo.getUid(), accountInfo.getName(),
										accountInfo.getSession());
							}
						});
						break;
					case -1://-1为登录失败，一般是参数配置错误
						// A -1 result does not notify the login listener; it schedules
						// switchAccountLogin after 500 ms, so the eventual result arrives through
						// the switch-account notifiers.
						handler.postDelayed(new Runnable() {
							
							@Override
							public void run() {
								UserAdapter.this.switchAccountLogin(UserAdapter.this.activity);
							}
						}, retryDelayMillis);
						
						break;
					case 2://2为登录取消，用户主动取消
						UserAdapter.getInstance().loginCanceled();
						break;
					default://其他均为失败。
						UserAdapter.getInstance().loginFailed("登录失败:" + msg + ", code:" + type);
						// When the message contains this text, the failure is reported first and
						// then switchAccountLogin starts on the UI thread, so the caller can get a
						// login failure and later a switch-account result.
						if(msg.contains("游戏签名不正确")){
							UserAdapter.this.activity.runOnUiThread(new Runnable() {

								@Override
								public void run() {
									UserAdapter.this.switchAccountLogin(UserAdapter.this.activity);
								}
							});
						}
						break;
					}
				}
			});
		} catch (Exception e) {
			// Covers only exceptions thrown while starting the platform login; results arriving in
			// the listener are handled above.
			ExCollector.reportError(e,ExNode.LOGIN);
			loginFailed(e);
		}
	}
	/**
	 * 获取账户信息
	 * @return
	 */
	public MzAccountInfo getAccountInfo(){
		return accountInfo;
	}
	@Override
	public void logout(Activity activity) {
		Log.d(tag, "logout");
		try {
			// Without a current UserInfo nothing happens and no logout notifier is called.
			if (userInfo != null) {
				// Hiding the bar and clearing the session run on the UI thread, so the fields are
				// still set when this method returns.
				activity.runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					SdkAdapter.getInstance().getMzGameBarPlatform().hideGameBar();
					UserAdapter.getInstance().logoutSuccessed();
				}
			});
			}
		} catch (Exception e) {
			ExCollector.reportError(e,ExNode.LOGOUT);
			logoutFailed(e);
		}
	}
	
	@Override
	public UserInfo getUserInfo(Activity activity) {
		return userInfo;
	}

	
	@Override
	public void setGameRoleInfo(Activity activity,
			GameRoleInfo gameRoleInfoBean, boolean callback) {
		// Role info is only logged; neither the role data nor the callback flag is used.
		Log.d(tag, "setGameRoleInfo");
	}

	/**
	 * login successed
	 * 
	 * @param context	activity
	 * @param userId	user id
	 * @param userName	user name
	 * @param token		user token
	 */
	public void loginSuccessed(Activity context, String userId, String userName, String token) {
		Log.d(tag, "login successed\u3000userName = " + userName);
		// A new UserInfo replaces any earlier one before Connect receives it together with the
		// login notifier.
		userInfo = new UserInfo();
		userInfo.setUID(userId);
		userInfo.setUserName(userName);
		userInfo.setToken(token);
		
		Connect.getInstance().login(context, userInfo,QuickSDK.getInstance().getLoginNotifier());
		
	}

	/**
	 * login failed
	 * 
	 * @param msg	callback failed info
	 */
	public void loginFailed(String msg) {
		Log.e(tag, "login failed content：" + msg);
		if (QuickSDK.getInstance().getLoginNotifier() != null) {
			QuickSDK.getInstance().getLoginNotifier().onFailed(msg == null ? "" : msg,"");
		}
	}
	
	/**
	 * login failed
	 * 
	 * @param tr	Throwable
	 */
	public void loginFailed(Throwable tr) {
		Log.e(tag, "login failed");
		SdkAdapter.printThrowableInfo(tr);
		if (QuickSDK.getInstance().getLoginNotifier() != null) {
			QuickSDK.getInstance().getLoginNotifier().onFailed(tr.getMessage(),"");
		}
	}
	

	/**
	 * login canceled
	 */
	public void loginCanceled() {
		Log.d(tag, "login canceled");
		if (QuickSDK.getInstance().getLoginNotifier() != null) {
			QuickSDK.getInstance().getLoginNotifier().onCancel();
		}
	}
	
	/**
	 *  匿名登陆或登陆成功后，切换账号登陆
	 * 
	 * @param context	activity
	 * @param userId	user id
	 * @param userName	user name
	 * @param token		user token
	 */
	public void switchAccountSuccessed(Activity context, String userId, String userName, String token){
		Log.d(tag, "switchAccount successed\u3000userName = " + userName);
		
		// Same steps as loginSuccessed, except Connect receives the switch-account notifier.
		userInfo = new UserInfo();
		userInfo.setUID(userId);
		userInfo.setUserName(userName);
		userInfo.setToken(token);
		
		Connect.getInstance().login(context, userInfo,QuickSDK.getInstance().getSwitchAccountNotifier());
	}

	/**
	 *  匿名登陆或登陆成功后，切换账号登陆失败
	 * @param msg	callback failed info
	 */
	public void switchAccountFailed(String msg) {
		Log.e(tag, "switchAccount failed content：" + msg);
		if (QuickSDK.getInstance().getSwitchAccountNotifier() != null) {
			QuickSDK.getInstance().getSwitchAccountNotifier().onFailed(msg == null ? "" : msg,"");
		}
	}
	
	/**
	 *  匿名登陆或登陆成功后，切换账号登陆取消
	 */
	public void switchAccountCanceled() {
		Log.d(tag, "switchAccount canceled");
		if (QuickSDK.getInstance().getSwitchAccountNotifier() != null) {
			QuickSDK.getInstance().getSwitchAccountNotifier().onCancel();
		}
	}
	/**
	 * logout failed
	 * 
	 * @param msg	callback failed info
	 */
	public void logoutFailed(String msg) {
		Log.e(tag, "logout failed content：" + msg);
		if (QuickSDK.getInstance().getLogoutNotifier() != null) {
			QuickSDK.getInstance().getLogoutNotifier().onFailed(msg == null ? "" : msg,"");
		}
	}
	
	/**
	 * logout failed
	 * 
	 * @param tr	Throwable
	 */
	public void logoutFailed(Throwable tr) {
		Log.e(tag, "logout failed");
		SdkAdapter.printThrowableInfo(tr);
		if (QuickSDK.getInstance().getLogoutNotifier() != null) {
			QuickSDK.getInstance().getLogoutNotifier().onFailed(tr.getMessage(),"");
		}
	}

	/**
	 * logout successed
	 */
	public void logoutSuccessed() {
		Log.d(tag, "logout successed");
		// Cleared so getUserInfo and getAccountInfo return null and a later logout does nothing.
		userInfo = null;
		accountInfo = null;
		if (QuickSDK.getInstance().getLogoutNotifier() != null) {
			QuickSDK.getInstance().getLogoutNotifier().onSuccess();
		}
	}

	private static class AdapterHolder {
		static final UserAdapter INSTANCE = new UserAdapter();
	}

	/**
	 * Login whose outcomes go to the switch-account notifiers. Each -1 result schedules another
	 * attempt retryDelayMillis later, with no limit on attempts.
	 */
	private void switchAccountLogin(final Activity activity){
		Log.d(tag, "switchAccountLogin");
		try {
			// Retries pass this.activity, while the success runnable uses the activity argument;
			// both are the same unless login has stored a newer one meanwhile.
			MzGameCenterPlatform.login(activity, new MzLoginListener() {
				
				@Override
				public void onLoginResult(int type, MzAccountInfo account, String msg) {
					switch (type) {
					case -1://-1为登录失败，一般是参数配置错误
						handler.postDelayed(new Runnable() {
							
							@Override
							public void run() {
								UserAdapter.this.switchAccountLogin(UserAdapter.this.activity);
							}
						}, retryDelayMillis);
						break;
					case 0://0为登录成功
						// Stored before the UI-thread hop, just as in login, so getAccountInfo
						// sees the new account at once.
						accountInfo = account;
						activity.runOnUiThread(new Runnable() {
							
							@Override
							public void run() {
								// 打开悬浮窗
								SdkAdapter.getInstance().getMzGameBarPlatform().showGameBar();
								UserAdapter.getInstance().switchAccountSuccessed(activity,
										accountInfo.getUid(), accountInfo.getName(),
										accountInfo.getSession());
							}
						});
						break;
					case 2://2为登录取消，用户主动取消
						UserAdapter.getInstance().switchAccountCanceled();
						break;
					default://其他均为失败。
						// Unlike login, other failures here only notify; there is no text check
						// and no retry.
						UserAdapter.getInstance().switchAccountFailed("登录失败:" + msg + ", code:" + type);
						break;
					}
				}
			});
		} catch (Exception e ) {
			// An exception here is reported through loginFailed to the login notifier, not the
			// switch-account notifier.
			ExCollector.reportError(e,ExNode.LOGIN);
			loginFailed(e);
		}
	}
}
