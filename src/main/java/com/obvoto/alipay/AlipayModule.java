/*
 * Exposes a React Native module named Alipay whose pay method takes an order string and runs the
 * Alipay SDK's PayTask on it. Without a current activity the promise is rejected at once.
 * Otherwise a new thread runs payV2 and resolves the promise with the SDK's result map turned into
 * a JSON string.
 */
package com.obvoto.alipay;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import org.json.JSONObject;

/**
 * 支付宝支付
 */
public class AlipayModule extends ReactContextBaseJavaModule {

    public AlipayModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "Alipay";
    }

    /**
     * Pays off the main thread, as PayTask requires, and resolves with its result as a JSON string.
     */
    @ReactMethod
    public void pay(final String orderInfo, final Promise promise) {
        final Activity currentActivity = getCurrentActivity();
        // Checked before any thread starts, so no thread is created when there is no activity to
        // pay from.
        if (currentActivity == null) {
            promise.reject("E_NO_ACTIVITY", "Activity doesn't exist");
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                PayTask payTask = new PayTask(currentActivity);
                promise.resolve(new JSONObject(payTask.payV2(orderInfo, true)).toString());
            }
        }).start();
    }
}
