// Stand-in for the game-centre SDK's exit callback.
package com.meizu.gamesdk.model.callback;

public interface ExitCallback {

	void onSDKExit();
}
