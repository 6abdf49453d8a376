/*
 * Bridge module, exposed to JavaScript as "OpenNativeModule", that starts PingAnActivity with the
 * caller's map as the "PingAnData" extra. OpenTradingSystem only starts the screen, so JavaScript
 * learns the outcome from the "EventPingAn" event that sendEvent emits. OpenAndroidTradingSystem
 * also empties PingAnActivity's shared one-slot queue and waits on it, then hands the JSON string
 * found there to the success callback.
 */
package com.obvoto.rnapi;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableNativeMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.obvoto.pnganapi.PingAnActivity;

/**
 * RN交互
 */

public class OpenNativeModule extends ReactContextBaseJavaModule {

    private ReactContext mReactContext;

    public OpenNativeModule(ReactApplicationContext reactContext) {
        super(reactContext);
        this.mReactContext = reactContext;
    }

    @Override
    public String getName() {
        return "OpenNativeModule";
    }

    @ReactMethod
    public void OpenTradingSystem(ReadableMap appMessage) {

        Intent intent = new Intent();
        intent.setClass(mReactContext, PingAnActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The cast needs the concrete ReadableNativeMap; any other ReadableMap class throws
        // ClassCastException here. The resulting HashMap is Serializable, as putExtra requires.
        intent.putExtra("PingAnData", ((ReadableNativeMap) appMessage).toHashMap());
        mReactContext.startActivity(intent);
    }

    /**
     * Emits through RCTDeviceEventEmitter, so JavaScript listeners registered for eventName
     * receive params as a plain string.
     */
    public void sendEvent(String eventName, String params) {
        Log.d("pingan", params);
        mReactContext
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit(eventName, params);
    }


    @ReactMethod
    public void OpenAndroidTradingSystem(ReadableMap appMessage, Callback sucessCallback, Callback errorCallback) {

        Activity currentActivity = getCurrentActivity();

        if (currentActivity == null) {
            errorCallback.invoke("Activity doesn't exist");
            return;
        }

        try {
            Intent intent = new Intent();
            intent.setClass(mReactContext, PingAnActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("PingAnData", ((ReadableNativeMap) appMessage).toHashMap());
            // An unclaimed result of an earlier verification is not this call's answer.
            PingAnActivity.mQueue.clear();
            currentActivity.startActivityForResult(intent, 100);
            // take() blocks the thread running this method until PingAnActivity's onActivityResult
            // or finish offers a string; if the screen never ends, this call never returns. An
            // interrupt lands in the catch below and goes to errorCallback.
            sucessCallback.invoke(PingAnActivity.mQueue.take());
        } catch (Exception e) {
            errorCallback.invoke(e.getMessage());
            e.printStackTrace();
        }
    }


}
