/*
 * Sends a game order to the game centre's pay call and turns the numeric result code into the
 * notifier's success, cancel or failure calls. pay copies three order fields into a Bundle and
 * passes it along with a PayResultListener bound to this adapter. The listener routes each answer
 * back into one of the three report methods. Errors thrown while building or sending the order end
 * in the Throwable failure path instead.
 */
package com.quicksdk.apiadapter.meizu;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.meizu.gamesdk.model.callback.MzPayListener;
import com.meizu.gamesdk.online.core.MzGameCenterPlatform;
import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.IPayAdapter;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;

/**
 * Singleton that pays an order through the game centre and reports the result, mapped by
 * PayResultListener, to the pay notifier registered with QuickSDK. Each report is skipped when the
 * notifier is null.
 */
public class PayAdapter implements IPayAdapter {

	private static String tag = ActivityAdapter.TAG;

	/**
	 * The JVM creates the holder's INSTANCE once, when getInstance first touches AdapterHolder, so
	 * every caller shares one adapter.
	 */
	public static PayAdapter getInstance() {
		return PayAdapter.AdapterHolder.INSTANCE;
	}

	@Override
	public void pay(Activity activity, OrderInfo orderInfo, GameRoleInfo gameRoleInfo) {
		Log.d(tag, "pay");
		try {
			Bundle order = new Bundle();
			order.putString("cp_order_id", orderInfo.getCpOrderID());
			order.putString("goods_name", orderInfo.getGoodsName());
			order.putDouble("amount", orderInfo.getAmount());
			MzGameCenterPlatform.pay(activity, order, new PayResultListener(this));
		} catch (Exception e) {
			ExCollector.reportError(e, ExNode.PAY);
			payFailed(e);
		}
	}

	/**
	 * pay successed
	 */
	public void paySuccessed() {
		Log.d(tag, "pay successed");
		if (QuickSDK.getInstance().getPayNotifier() != null) {
			QuickSDK.getInstance().getPayNotifier().onSuccess();
		}
	}

	/**
	 * pay canceled
	 */
	public void payCanceled() {
		Log.d(tag, "pay canceled");
		if (QuickSDK.getInstance().getPayNotifier() != null) {
			QuickSDK.getInstance().getPayNotifier().onCancel();
		}
	}

	/**
	 * pay failed
	 * 
	 * @param msg	callback failed info
	 */
	public void payFailed(String msg) {
		Log.e(tag, "pay failed content：" + msg);
		if (QuickSDK.getInstance().getPayNotifier() != null) {
			// A null message becomes an empty string, and the trace argument is always empty.
			QuickSDK.getInstance().getPayNotifier().onFailed(msg == null ? "" : msg, "");
		}
	}

	/**
	 * pay failed
	 * 
	 * @param tr	Throwable
	 */
	public void payFailed(Throwable tr) {
		Log.e(tag, "pay failed");
		SdkAdapter.printThrowableInfo(tr);
		if (QuickSDK.getInstance().getPayNotifier() != null) {
			// The exception's message goes on unchanged, so an exception built without a message
			// gives null here.
			QuickSDK.getInstance().getPayNotifier().onFailed(tr.getMessage(), "");
		}
	}

	/**
	 * The class is static, so it carries no outer instance; the adapter it reports to is passed in
	 * explicitly.
	 */
	static class PayResultListener implements MzPayListener {
		final PayAdapter adapter;

		PayResultListener(PayAdapter adapter) {
			this.adapter = adapter;
		}

		@Override
		public void onPayResult(int code, Bundle bundle, String msg) {
			// Only codes 0 and 2 return early; every other code falls through to the failure call
			// below.
			switch(code) {
				case 0: {
					this.adapter.paySuccessed();
					return;
				}
				case 2: {
					this.adapter.payCanceled();
					return;
				}
			}

			// For example, code 1 with message "unpaid" reports "unpaid, code:1"; a null message
			// reports "null, code:1".
			this.adapter.payFailed(msg + ", code:" + code);
		}
	}

	private static class AdapterHolder {
		static final PayAdapter INSTANCE = new PayAdapter();
	}
}
