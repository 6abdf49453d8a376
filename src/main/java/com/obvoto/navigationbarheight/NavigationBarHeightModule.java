/*
 * Publishes the system navigation bar height to JS as a constant of the NavigationBarHeight
 * module, read from the framework's dimension resources.
 */
package com.obvoto.navigationbarheight;

import android.content.res.Resources;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

import java.util.HashMap;
import java.util.Map;

/**
 * 导航栏高度
 */
public class NavigationBarHeightModule extends ReactContextBaseJavaModule {

    public NavigationBarHeightModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "NavigationBarHeight";
    }

    /**
     * "height": the system navigation_bar_height in pixels, 0 where the system has none.
     */
    @Override
    public Map<String, Object> getConstants() {
        Resources resources = getReactApplicationContext().getResources();
        // getIdentifier returns 0 when the android package has no such dimen, which is why the
        // next lines fall back to 0 instead of reading resource 0.
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        Map<String, Object> constants = new HashMap<>();
        constants.put("height", id > 0 ? resources.getDimensionPixelSize(id) : 0);
        return constants;
    }
}
