// Stand-in for the JMessage React package: its SDK jar cannot stand beside the IM classes here. Registers no module.
package io.jchat.android;

public class JMessageReactPackage extends standin.NoModulePackage {
    public JMessageReactPackage(boolean shutdownToast) {
    }
}
