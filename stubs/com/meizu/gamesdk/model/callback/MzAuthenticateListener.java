// Stand-in for the game-centre SDK's listener of an ID check.
package com.meizu.gamesdk.model.callback;

public interface MzAuthenticateListener {

	void onAuthenticateIDResult(int code, String msg);
}
