package com.quicksdk.apiadapter.meizu;

/**
 * Holds the log tag that the adapters of this channel share.
 */
public class ActivityAdapter {

	public static final String TAG = "channel.meizu";
}
