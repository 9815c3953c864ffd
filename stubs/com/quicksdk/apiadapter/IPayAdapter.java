// Stand-in for the host framework's interface of a channel's pay adapter.
package com.quicksdk.apiadapter;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

public interface IPayAdapter {

	void pay(Activity activity, OrderInfo orderInfo, GameRoleInfo gameRoleInfo);
}
