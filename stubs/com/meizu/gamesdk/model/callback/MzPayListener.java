// Stand-in for the game-centre SDK's pay listener.
package com.meizu.gamesdk.model.callback;

import android.os.Bundle;

public interface MzPayListener {

	void onPayResult(int code, Bundle order, String msg);
}
