/*
 * The test application Robolectric picks for MainApplication; it switches SoLoader to test mode
 * before the normal startup runs.
 */
package com.obvoto;

import com.facebook.soloader.SoLoader;

/**
 * The host's part: no Android native libraries on the JVM, so SoLoader runs in test mode.
 */
public class TestApplication extends MainApplication {
    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
