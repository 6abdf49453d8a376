// Stand-in for the GrowingIO analytics configuration (an analytics service: plain).
package com.growingio.android.sdk.collection;

public class Configuration {
    String channel;

    public Configuration trackAllFragments() {
        return this;
    }

    public Configuration setTestMode(boolean testMode) {
        return this;
    }

    public Configuration setDebugMode(boolean debugMode) {
        return this;
    }

    public Configuration setChannel(String channel) {
        this.channel = channel;
        return this;
    }
}
