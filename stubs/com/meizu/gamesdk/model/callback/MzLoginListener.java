// Stand-in for the game-centre SDK's login listener.
package com.meizu.gamesdk.model.callback;

import com.meizu.gamesdk.model.model.MzAccountInfo;

public interface MzLoginListener {

	void onLoginResult(int code, MzAccountInfo account, String msg);
}
