/*
 * Registers a single React Native module, OpenNativeModule, with the bridge and supplies no view
 * managers.
 */
package com.obvoto.rnapi;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LocalsReactPackage implements ReactPackage {

    /**
     * Set by createNativeModules and null before it runs; each call replaces it with a new module,
     * and PingAnActivity reaches it through MainApplication to emit events to JavaScript.
     */
    public OpenNativeModule nativeModule;


    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        List<NativeModule> modules = new ArrayList<>();

        nativeModule = new OpenNativeModule(reactContext);

        modules.add(nativeModule);

        return modules;
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
