/*
 * Runs one game session against the channel adapters as a JUnit test and prints what each step
 * yields: init, login, the game bar, the real-name check, a payment, logout and exit. The
 * notifiers that Host registers print each result. Host's answer types into the dialog shown last
 * and confirms it, so each answer call must come right after the call that opens that dialog.
 */
package com.quicksdk.apiadapter.meizu;

import com.quicksdk.apiadapter.IExtendAdapter;
import com.quicksdk.apiadapter.IPayAdapter;
import com.quicksdk.apiadapter.ISdkAdapter;
import com.quicksdk.apiadapter.IUserAdapter;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

import org.junit.Test;

/**
 * The start: does the host's part in a game's order through the host's interfaces, and prints
 * each result. Host registers the printing notifiers and plays the player at the SDK's dialogs.
 */
public class PlayGame extends Host {

	@Test
	public void play() {
		ISdkAdapter sdk = SdkAdapter.getInstance();
		IUserAdapter user = UserAdapter.getInstance();
		IExtendAdapter extend = ExtendAdapter.getInstance();
		IPayAdapter payer = PayAdapter.getInstance();

		sdk.init(activity);
		System.out.println("channel: showExitDialog=" + sdk.isShowExitDialog() + " subVersion="
				+ sdk.getSdkSubVersion() + " channelVersion=" + sdk.getChannelSdkVersion());
		user.login(activity);
		answer("player1", true);
		extend.callFunction(activity, 103);
		System.out.println("callFunction 103: game bar " + bar());
		extend.callFunctionWithParamsCallBack(activity, 105, new Heard("real-name callback"));
		answer("20000101", true);
		System.out.println("user info for the plugins: " + user.getUserInfo(activity));
		OrderInfo order = new OrderInfo();
		order.setCpOrderID("game-order-1");
		order.setGoodsName("60 gems");
		order.setAmount(6);
		// No answer is queued, so the game centre replies with code 1, and the pay notifier prints
		// "failed unpaid: no billing service here, code:1".
		payer.pay(activity, order, new GameRoleInfo());
		extend.callFunction(activity, 104);
		System.out.println("callFunction 104: game bar " + bar());
		user.logout(activity);
		sdk.exit(activity);
		System.out.println("exit: activity finishing=" + activity.isFinishing());
	}
}
