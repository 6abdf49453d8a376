// Stand-in for the GrowingIO analytics service (plain): starting only logs the channel.
package com.growingio.android.sdk.collection;

import android.app.Application;
import android.util.Log;

public class GrowingIO {
    public static void startWithConfiguration(Application application, Configuration configuration) {
        Log.i("GrowingIO", "started, channel " + configuration.channel);
    }
}
