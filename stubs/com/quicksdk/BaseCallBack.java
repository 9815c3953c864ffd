// Stand-in for the host framework's callback of an extension call.
package com.quicksdk;

import org.json.JSONObject;

public interface BaseCallBack {

	void onSuccess(JSONObject result);

	void onFailed(String message);
}
