// Stand-in for the game-centre SDK's listener of a real-name look-up.
package com.meizu.gamesdk.model.callback;

import com.meizu.gamesdk.model.model.MzAuthInfo;

public interface MzAuthInfoListener {

	void onSuccess(int type, MzAuthInfo authInfo);

	void onFailed(int code, String message);
}
