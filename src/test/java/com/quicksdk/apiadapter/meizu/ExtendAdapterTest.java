/*
 * Checks the channel's extension calls: codes 103 and 104 should show and hide the game bar, and
 * code 105 with a callback should run a real-name check for the logged-in user. Each check is
 * expected to give the callback JSON with realName and age, copy both into the user info and pass
 * that info to the plugin bus. A user with no recorded age goes through the ID-check dialog first,
 * and the recorded age shows up only on the next check. Host's @Before runs ahead of this class's,
 * so the notifiers exist before init.
 */
package com.quicksdk.apiadapter.meizu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.meizu.gamesdk.online.core.MzGameCenterPlatform;
import com.quicksdk.entity.UserInfo;

import org.json.JSONException;
import org.junit.Before;
import org.junit.Test;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;

public class ExtendAdapterTest extends Host {

	private final ExtendAdapter extend = ExtendAdapter.getInstance();
	/**
	 * JUnit builds a new test instance for each method, so lines and result start empty in every
	 * test.
	 */
	private final Heard callback = new Heard("real-name callback");

	@Before
	public void init() {
		SdkAdapter.getInstance().init(activity);
	}

	private void checkRealName() {
		extend.callFunctionWithParamsCallBack(activity, 105, callback);
	}

	private void assertRealName(boolean realName, int age, String bucket) throws JSONException {
		assertEquals(realName, callback.result.getBoolean("realName"));
		assertEquals(age, callback.result.getInt("age"));
		UserInfo user = UserAdapter.getInstance().getUserInfo(activity);
		assertEquals(String.valueOf(realName), user.getRealName());
		assertEquals(bucket, user.getAge());
		// Extend logs Arrays.toString of its arguments, so a single user argument reads
		// "callPlugin 10086 [UserInfo{uid=..., ...}]".
		assertEquals("callPlugin 10086 [" + user + "]", lastLog("Extend"));
	}

	private static String bornYearsAgo(int years) {
		// BASIC_ISO_DATE gives yyyyMMdd, and the ID check turns that date back into whole years,
		// so 25 here gives a recorded age of 25.
		return LocalDate.now().minusYears(years).format(DateTimeFormatter.BASIC_ISO_DATE);
	}

	@Test
	public void showsAndHidesTheGameBar() {
		extend.callFunction(activity, 103);
		assertEquals("showGameBar", bar());
		extend.callFunction(activity, 104);
		assertEquals("hideGameBar", bar());
	}

	@Test
	public void unsupportedCodesDoNothing() {
		logIn("erin");
		extend.callFunction(activity, 105);
		// The bar is still the one shown at login, because callFunction with 105 is expected to
		// leave it alone.
		assertEquals("showGameBar", bar());
		extend.callFunctionWithParamsCallBack(activity, 106, callback);
		assertEquals(List.of(), callback.lines);
		assertFalse(extend.isFunctionSupported(106));
		assertTrue(extend.isFunctionSupported(103) && extend.isFunctionSupported(104) && extend.isFunctionSupported(105));
	}

	@Test
	public void idCheckPassesThenTheAdultIsVerified() throws JSONException {
		logIn("frank");
		checkRealName();
		answer(bornYearsAgo(25), true);
		// The check that ran the ID dialog reports real name with age -1 and bucket "-1". The next
		// check sees the recorded age 25 and is expected to give bucket "18".
		assertRealName(true, -1, "-1");
		checkRealName();
		assertRealName(true, 25, "18");
	}

	@Test
	public void cancelledIdCheckIsNotRealName() throws JSONException {
		logIn("gina");
		checkRealName();
		// Cancel makes the ID check answer code 2, so the user stays not real-name.
		answer("", false);
		assertRealName(false, -1, "-1");
	}

	@Test
	public void verifiedMinorGetsTheYoungBucket() throws JSONException {
		logIn("hank");
		checkRealName();
		answer(bornYearsAgo(15), true);
		checkRealName();
		// Age 15 is expected to land in bucket "0", where age 25 gave "18".
		assertRealName(true, 15, "0");
	}

	@Test
	public void failedLookUpReachesTheCallback() {
		logIn("ivy");
		// This answer is queued after login so that login does not take it. The look-up then takes
		// it and fails with code 7.
		MzGameCenterPlatform.answerNext(7, "network down");
		checkRealName();
		assertEquals(List.of("failed code: 7 error msg: network down"), callback.lines);
	}

	@Test
	public void realNameCheckWithoutLoginDoesNothing() {
		// Host's setup logged out any user left over, so nobody is logged in here.
		checkRealName();
		assertEquals(List.of(), callback.lines);
	}

	@Test
	public void realNameCheckAfterLogoutDoesNothing() {
		logIn("jack");
		checkRealName();
		answer(bornYearsAgo(25), true);
		UserAdapter.getInstance().logout(activity);
		// The first check's success is dropped so that only what the check after logout hears is
		// inspected.
		callback.lines.clear();
		checkRealName();
		assertEquals(List.of(), callback.lines);
	}
}
