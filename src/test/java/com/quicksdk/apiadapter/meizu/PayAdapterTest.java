/*
 * Checks that each game-centre pay result reaches the pay notifier through PayAdapter: code 0 as
 * success, 2 as cancel, and any other code as a failure whose message ends with the code. Each
 * queued answer is used up by one call, so each pay queues its own answer.
 */
package com.quicksdk.apiadapter.meizu;

import static org.junit.Assert.assertEquals;

import com.meizu.gamesdk.online.core.MzGameCenterPlatform;
import com.quicksdk.entity.OrderInfo;

import org.junit.Before;
import org.junit.Test;

import java.util.List;

public class PayAdapterTest extends Host {

	private final OrderInfo order = new OrderInfo();

	@Before
	public void initAndLogIn() {
		SdkAdapter.getInstance().init(activity);
		logIn("judy");
		order.setCpOrderID("order-1");
		order.setGoodsName("60 gems");
		order.setAmount(6);
	}

	@Test
	public void paidAndCancelledReachThePayNotifier() {
		MzGameCenterPlatform.answerNext(0, "paid");
		PayAdapter.getInstance().pay(activity, order, null);
		MzGameCenterPlatform.answerNext(2, "cancelled");
		PayAdapter.getInstance().pay(activity, order, null);
		assertEquals(List.of("success", "cancel"), pay.lines);
	}

	@Test
	public void unpaidByDefaultFails() {
		PayAdapter.getInstance().pay(activity, order, null);
		assertEquals(List.of("failed unpaid: no billing service here, code:1"), pay.lines);
	}

	@Test
	public void payWithoutActivityFails() {
		// The game centre's requireNonNull throws with the message "activity". PayAdapter catches
		// it and reports "failed activity".
		PayAdapter.getInstance().pay(null, order, null);
		assertEquals(List.of("failed activity"), pay.lines);
	}
}
