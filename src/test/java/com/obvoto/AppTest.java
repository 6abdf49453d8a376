/*
 * Boots the whole app under Robolectric and checks its wiring. The checks cover the image pipeline
 * and startup logging in the application, and the splash dialog and React root view in
 * MainActivity. They also cover the single-instance rule, rotation broadcasts, the React Native
 * host's package list and bundle settings, WXEntryActivity and WXPayEntryActivity, and the app's
 * own small native modules.
 */
package com.obvoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.argThat;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.timeout;
import static org.mockito.Mockito.verify;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;

import com.facebook.common.util.ByteConstants;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.ReactRootView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.microsoft.codepush.react.CodePush;
import com.obvoto.alipay.AlipayPackage;
import com.obvoto.crach.RNCrasheyePackage;
import com.obvoto.navigationbarheight.NavigationBarHeightPackage;
import com.obvoto.util.LogUtil;
import com.obvoto.util.MetaUtil;
import com.obvoto.wxapi.WXEntryActivity;
import com.obvoto.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.theweflex.react.WeChatModule;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void appStartsWithSplashAndReactRootView() {
        // Robolectric builds TestApplication, a MainApplication subclass, so this cast holds and
        // onCreate has already run.
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        assertTrue(Fresco.hasBeenInitialized());
        // 60 MB in Fresco's binary units: 60 × 1,048,576 = 62,914,560 bytes for the main disk
        // cache.
        assertEquals(60 * ByteConstants.MB,
                app.getImagePipelineConfig().getMainDiskCacheConfig().getDefaultSizeLimit());
        // Only the first entry under that tag is checked, so the order of startup logs matters.
        assertTrue(ShadowLog.getLogsForTag("GrowingIO").get(0).msg.contains("ourChannel"));

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // 0xFFFFFFFF is opaque white in ARGB; the decor view's background must be a ColorDrawable
        // or the cast fails.
        assertEquals(0xFFFFFFFF, ((ColorDrawable) activity.getWindow().getDecorView().getBackground()).getColor());
        // The latest dialog must still be showing after setup, so the splash is not yet dismissed
        // once the activity has resumed.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof ReactRootView);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void secondInstanceThatIsNotTaskRootFinishes() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        // Marked as not the task root before create runs, because create alone is enough for this
        // instance to end up finishing.
        shadowOf(controller.get()).setIsTaskRoot(false);
        assertTrue(controller.create().get().isFinishing());
    }

    @Test
    public void rotationIsBroadcast() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Configuration config = new Configuration(controller.get().getResources().getConfiguration());
        config.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // configurationChange delivers the new configuration to the running activity, which must
        // then send a broadcast with action onConfigurationChanged and the configuration in
        // newConfig.
        controller.configurationChange(config);
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // Only the last broadcast is examined, since startup may already have sent others.
        Intent intent = sent.get(sent.size() - 1);
        assertEquals("onConfigurationChanged", intent.getAction());
        assertEquals(Configuration.ORIENTATION_LANDSCAPE,
                ((Configuration) intent.getParcelableExtra("newConfig")).orientation);
    }

    @Test
    public void hostListsEveryPackageAndCodePushBundle() throws Exception {
        ReactNativeHost host = ((MainApplication) RuntimeEnvironment.getApplication()).getReactNativeHost();
        // getPackages, getJSBundleFile and getJSMainModuleName are protected in ReactNativeHost,
        // hence reflection with setAccessible.
        Method getPackages = ReactNativeHost.class.getDeclaredMethod("getPackages");
        getPackages.setAccessible(true);
        List<ReactPackage> packages = (List<ReactPackage>) getPackages.invoke(host);
        // 31 packages, with the transfer package last at index 30; adding or reordering packages
        // changes both numbers.
        assertEquals(31, packages.size());
        assertSame(MainApplication.getTransferPackage(), packages.get(30));
        Method bundle = ReactNativeHost.class.getDeclaredMethod("getJSBundleFile");
        bundle.setAccessible(true);
        // The bundle is read from assets, and CodePush must have been given an HTTPS service URL.
        assertEquals("assets://index.android.bundle", bundle.invoke(host));
        assertTrue(CodePush.getServiceUrl().startsWith("https://"));
        Method module = ReactNativeHost.class.getDeclaredMethod("getJSMainModuleName");
        module.setAccessible(true);
        assertEquals("index", module.invoke(host));
    }

    @Test
    public void weChatEntriesHandOnTheIntentAndFinish() throws Exception {
        WeChatModule module = new WeChatModule(new ReactApplicationContext(RuntimeEnvironment.getApplication()));
        IWXAPI api = mock(IWXAPI.class);
        Field field = WeChatModule.class.getDeclaredField("api");
        field.setAccessible(true);
        // The api field is swapped for a mock before initialize, so the calls the entry activities
        // make can be verified on it.
        field.set(module, api);
        module.initialize();
        for (Class<? extends android.app.Activity> entry : Arrays.asList(WXEntryActivity.class, WXPayEntryActivity.class)) {
            Intent intent = new Intent(entry.getName());
            // Each entry activity is started with an intent whose action is its class name, and it
            // must be finishing right after create.
            assertTrue(Robolectric.buildActivity(entry, intent).create().get().isFinishing());
            // The matcher checks the action, so each entry's verify counts only the intent that
            // entry passed on, with the module as handler.
            verify(api).handleIntent(argThat(i -> entry.getName().equals(i.getAction())), eq(module));
        }
    }

    @Test
    public void logUtilLogsWithDebugTrue() {
        // flyapp.properties ships debug=true; a missing key reads as false
        LogUtil.e("AppTest", "logged");
        assertEquals("logged", ShadowLog.getLogsForTag("AppTest").get(0).msg);
        assertFalse(MetaUtil.getInstance().getPropertiesBoolean("missing"));
    }

    @Test
    public void ownModulesDoTheirOneThing() {
        ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        // The package's first module is cast to the concrete class to reach reportException.
        ReactContextBaseJavaModule crasheye = (ReactContextBaseJavaModule) new RNCrasheyePackage().createNativeModules(context).get(0);
        ((com.obvoto.crach.RNCrasheyeModule) crasheye).reportException("js error");
        assertEquals("js error", ShadowLog.getLogsForTag("RNCrasheye").get(0).msg);

        ReactContextBaseJavaModule bar = (ReactContextBaseJavaModule) new NavigationBarHeightPackage().createNativeModules(context).get(0);
        assertEquals("NavigationBarHeight", bar.getName());
        // Robolectric's resources define navigation_bar_height, so the constant is a positive
        // pixel size here.
        assertTrue((Integer) bar.getConstants().get("height") > 0);

        com.obvoto.alipay.AlipayModule alipay = (com.obvoto.alipay.AlipayModule) new AlipayPackage().createNativeModules(context).get(0);
        Promise rejected = mock(Promise.class);
        // No activity has been resumed in this context yet, so pay rejects at once.
        alipay.pay("order", rejected);
        verify(rejected).reject("E_NO_ACTIVITY", "Activity doesn't exist");
        // onHostResume makes MainActivity the context's current activity, so the second pay goes
        // on to PayTask.
        context.onHostResume(Robolectric.buildActivity(MainActivity.class).setup().get());
        Promise unpaid = mock(Promise.class);
        alipay.pay("order", unpaid);
        // The result comes from pay's own thread, hence the five-second timeout; the JSON must
        // carry a resultStatus of 6001.
        verify(unpaid, timeout(5000)).resolve(argThat(json -> ((String) json).contains("\"resultStatus\":\"6001\"")));
    }
}
