/*
 * Declares a callback interface that is handed log text one line at a time.
 */
package com.alipay.sdk.interior;

public class Log {
	private static long a;

	public interface ISdkLogCallback {
		abstract void onLogLine(String str);
	}
}
