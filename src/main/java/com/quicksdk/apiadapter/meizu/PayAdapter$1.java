package com.quicksdk.apiadapter.meizu;

import android.os.Bundle;

import com.meizu.gamesdk.model.callback.MzPayListener;

/**
 * Pay result mapping: 0 is success and 2 is cancel. Any other code fails with the message and
 * code, e.g. "timeout, code:5"; a null msg reads "null".
 */
class PayAdapter$1 implements MzPayListener {
    final PayAdapter adapter;

    PayAdapter$1(PayAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onPayResult(int code, Bundle bundle, String msg) {
        switch(code) {
            case 0: {
                this.adapter.paySuccessed();
                return;
            }
            case 2: {
                this.adapter.payCanceled();
                return;
            }
        }

        this.adapter.payFailed(new StringBuilder(String.valueOf(msg)).append(", code:").append(code).toString());
    }
}
