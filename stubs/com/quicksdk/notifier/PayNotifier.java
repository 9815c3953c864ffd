// Stand-in for the host framework's pay notifier, which the game registers with QuickSDK.
package com.quicksdk.notifier;

public interface PayNotifier {

	void onSuccess();

	void onCancel();

	void onFailed(String message, String trace);
}
