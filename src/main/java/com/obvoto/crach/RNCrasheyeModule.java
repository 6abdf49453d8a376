/*
 * Gives JS a native module named RNCrasheye whose reportException logs the message under the tag
 * RNCrasheye through LogUtil.e.
 */
package com.obvoto.crach;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.obvoto.util.LogUtil;

/**
 * JS 异常上报
 */
public class RNCrasheyeModule extends ReactContextBaseJavaModule {

    public RNCrasheyeModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "RNCrasheye";
    }

    @ReactMethod
    public void reportException(String message) {
        LogUtil.e("RNCrasheye", message);
    }
}
