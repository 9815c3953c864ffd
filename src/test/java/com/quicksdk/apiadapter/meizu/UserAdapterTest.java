/*
 * Checks login and logout through UserAdapter, with Host typing the player's answers into the
 * login dialog. A successful login is expected to show the game bar and give the host a user info
 * built from the game-centre account. A cancel or failure should reach the login notifier. A
 * game-centre result of -1 or 1001 should lead to a second login, whose user goes to the
 * switch-account notifier instead.
 */
package com.quicksdk.apiadapter.meizu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.meizu.gamesdk.model.model.MzAccountInfo;
import com.meizu.gamesdk.online.core.MzGameCenterPlatform;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

public class UserAdapterTest extends Host {

	@Before
	public void init() {
		SdkAdapter.getInstance().init(activity);
	}

	@Test
	public void loginShowsTheBarAndHandsTheAccountToTheHost() {
		logIn("alice");
		MzAccountInfo account = UserAdapter.getInstance().getAccountInfo();
		assertEquals("alice", login.user.getUserName());
		assertEquals(account.getUid(), login.user.getUID());
		assertEquals(account.getSession(), login.user.getToken());
		assertSame(login.user, UserAdapter.getInstance().getUserInfo(activity));
		assertEquals("showGameBar", bar());
		assertEquals(List.of(), switched.lines);
	}

	@Test
	public void cancelAndAnEmptyNameReachTheLoginNotifier() {
		UserAdapter.getInstance().login(activity);
		answer("", false);
		UserAdapter.getInstance().login(activity);
		// The dialog trims its input, so " " becomes empty and the game centre fails with code 1.
		// The adapter is expected to report that with a prefix and ", code:1".
		answer(" ", true);
		assertEquals(List.of("cancel", "failed 登录失败:the account name is empty, code:1"), login.lines);
	}

	@Test
	public void loginWithoutActivityDoesNothing() {
		UserAdapter.getInstance().login(null);
		// No dialog was ever built, so getLatestDialog stays null.
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void minusOneRetriesAsASwitchAccountLoginAfter500ms() {
		MzGameCenterPlatform.answerNext(-1, "bad settings");
		UserAdapter.getInstance().login(activity);
		// The retry is expected after exactly 500 ms: there is no dialog at 499 ms, and one
		// appears after the last 1 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(499));
		assertNull(ShadowDialog.getLatestDialog());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
		answer("bob", true);
		assertEquals("bob", switched.user.getUserName());
		assertEquals(List.of(), login.lines);
	}

	@Test
	public void aSignatureErrorFailsThenStartsASwitchAccountLogin() {
		MzGameCenterPlatform.answerNext(1001, "游戏签名不正确");
		UserAdapter.getInstance().login(activity);
		// The failure is reported first, and then a new login dialog is expected, which the next
		// answer fills in.
		assertEquals(List.of("failed 登录失败:游戏签名不正确, code:1001"), login.lines);
		answer("carol", true);
		assertEquals("carol", switched.user.getUserName());
	}

	@Test
	public void logoutHidesTheBarAndClearsTheUser() {
		logIn("dave");
		UserAdapter.getInstance().logout(activity);
		assertEquals("hideGameBar", bar());
		assertNull(UserAdapter.getInstance().getUserInfo(activity));
		assertEquals(List.of("success"), logout.lines);
	}

	@Test
	public void logoutWithoutUserDoesNothing() {
		// Host's setup already logged out any user before registering this test's notifiers, so
		// nothing reaches this logout notifier.
		UserAdapter.getInstance().logout(activity);
		assertEquals(List.of(), logout.lines);
	}
}
