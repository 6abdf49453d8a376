/*
 * Logs errors only when the flyapp bundle's "debug" key reads "true", and otherwise returns 0.
 */
package com.obvoto.util;

import android.util.Log;

/**
 * Log工具类
 */
public class LogUtil {
    public static int e(String tag, String msg) {
        if (isDebug()) {
            return Log.e(tag, msg);
        }
        return 0;
    }

    private static boolean isDebug() {
        return MetaUtil.getInstance().getPropertiesBoolean("debug");
    }
}
