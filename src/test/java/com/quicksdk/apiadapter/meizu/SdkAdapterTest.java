/*
 * Checks the SDK adapter against the notifiers Host records. Init is expected to create the game
 * bar and report success, and exit to finish the activity and report success. A null activity
 * should make either one fail with the message "activity", and for init also leave an entry under
 * the ExCollector log tag. It also pins the channel values the adapter reports.
 */
package com.quicksdk.apiadapter.meizu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

public class SdkAdapterTest extends Host {

	@Test
	public void initMakesTheGameBarThenSucceeds() {
		SdkAdapter.getInstance().init(activity);
		assertEquals("onActivityCreate", bar());
		assertEquals(List.of("success"), init.lines);
	}

	@Test
	public void initWithoutActivityIsCollectedAndFails() {
		SdkAdapter.getInstance().init(null);
		assertEquals(List.of("failed activity"), init.lines);
		assertFalse(ShadowLog.getLogsForTag("ExCollector").isEmpty());
	}

	@Test
	public void channelFacts() {
		SdkAdapter sdk = SdkAdapter.getInstance();
		assertTrue(sdk.isShowExitDialog());
		assertEquals("36", sdk.getSdkSubVersion());
		assertEquals("5.2.3", sdk.getChannelSdkVersion());
	}

	@Test
	public void exitFinishesTheGameThenSucceeds() {
		SdkAdapter.getInstance().exit(activity);
		// isFinishing turns true once realExitSDK has called finish on the activity.
		assertTrue(activity.isFinishing());
		assertEquals(List.of("success"), exit.lines);
	}

	@Test
	public void exitWithoutActivityFails() {
		SdkAdapter.getInstance().exit(null);
		assertEquals(List.of("failed activity"), exit.lines);
	}
}
