/*
 * Tests the path from JS to PingAnActivity and on to FundVerifyActivity. It covers how
 * OpenTradingSystem starts the activity, and how the tag and env fields choose the verification
 * type and debug mode and rename form keys. It also covers how results come back, either as
 * EventPingAn events queued in PingAnActivity.mQueue or through the callback given to
 * OpenAndroidTradingSystem.
 */
package com.obvoto.pnganapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.contains;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.timeout;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.CatalystInstance;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableNativeMap;
import com.facebook.react.bridge.queue.MessageQueueThread;
import com.facebook.react.bridge.queue.ReactQueueConfiguration;
import com.facebook.react.modules.core.DeviceEventManagerModule.RCTDeviceEventEmitter;
import com.obvoto.MainApplication;
import com.obvoto.rnapi.OpenNativeModule;
import com.pingan.bank.libs.fundverify.FundVerifyActivity;
import com.pingan.bank.libs.fundverify.PAFundVerify;
import com.pingan.bank.libs.fundverify.model.SerializableData;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PingAnTest {
    private ReactApplicationContext context;
    private RCTDeviceEventEmitter emitter = mock(RCTDeviceEventEmitter.class);
    private OpenNativeModule module;

    @Before
    public void bridge() {
        context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        // A mocked CatalystInstance whose queue configuration returns mocked threads is enough for
        // initializeWithInstance; getJSModule returns the emitter mock so that emitted events can
        // be verified.
        CatalystInstance catalyst = mock(CatalystInstance.class);
        ReactQueueConfiguration queues = mock(ReactQueueConfiguration.class);
        when(queues.getUIQueueThread()).thenReturn(mock(MessageQueueThread.class));
        when(queues.getNativeModulesQueueThread()).thenReturn(mock(MessageQueueThread.class));
        when(queues.getJSQueueThread()).thenReturn(mock(MessageQueueThread.class));
        when(catalyst.getReactQueueConfiguration()).thenReturn(queues);
        when(catalyst.getJSModule(RCTDeviceEventEmitter.class)).thenReturn(emitter);
        context.initializeWithInstance(catalyst);
        // The transfer package's first module is the OpenNativeModule under test.
        module = (OpenNativeModule) MainApplication.getTransferPackage().createNativeModules(context).get(0);
        // mQueue is static and outlives each test, so it is emptied to keep earlier results out of
        // the peeks below.
        PingAnActivity.mQueue.clear();
    }

    private static HashMap<String, Object> data(String tag, String env) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("tag", tag);
        data.put("env", env);
        // Padded with spaces; tagsStartVerificationTypesWithRenamedForm expects the value trimmed
        // to o1.
        data.put("orderId", " o1 ");
        data.put("p2pCode", "p2p");
        data.put("thirdCustId", "c3");
        data.put("custAccId", "a4");
        data.put("mobile", "138");
        // Expected in the form as orig, and only for tag 1.
        data.put("Orig", "or");
        return data;
    }

    private static ReadableNativeMap map(HashMap<String, Object> data) {
        // Only toHashMap is stubbed; any other ReadableNativeMap call returns a mock default.
        ReadableNativeMap map = mock(ReadableNativeMap.class);
        when(map.toHashMap()).thenReturn(data);
        return map;
    }

    private static Intent pingAn(HashMap<String, Object> data) {
        return new Intent(RuntimeEnvironment.getApplication(), PingAnActivity.class).putExtra("PingAnData", data);
    }

    /** Ends the PingAnActivity with what the verification screen returns. */
    private static PingAnActivity deliver(Intent intent, int resultCode, String form) {
        // setup runs PingAnActivity up to resume, by which time it has started the verification
        // for result.
        PingAnActivity activity = Robolectric.buildActivity(PingAnActivity.class, intent).setup().get();
        IntentForResult verify = shadowOf(activity).getNextStartedActivityForResult();
        // The verification's reply is fed back with its original intent, the given result code and
        // the form JSON under pay_result_data_back.
        shadowOf(activity).receiveResult(verify.intent, resultCode, new Intent().putExtra("pay_result_data_back", form));
        return activity;
    }

    @Test
    public void openTradingSystemStartsPingAnInNewTask() {
        HashMap<String, Object> data = data("1", "prod");
        // No activity is involved, so the launch goes through the application context, which is
        // why FLAG_ACTIVITY_NEW_TASK must be set.
        module.OpenTradingSystem(map(data));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PingAnActivity.class.getName(), started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // The whole map is passed on unchanged as the PingAnData extra.
        assertEquals(data, started.getSerializableExtra("PingAnData"));
    }

    @Test
    public void tagsStartVerificationTypesWithRenamedForm() {
        // Expected types per tag: 1 gives 769, 2 gives 772, 3 gives 771 and 4 gives 770.
        int[] types = {769, 772, 771, 770};
        for (int tag = 1; tag <= 4; tag++) {
            Activity activity = Robolectric.buildActivity(PingAnActivity.class, pingAn(data("" + tag, "uat"))).setup().get();
            Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
            assertEquals(FundVerifyActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(types[tag - 1], intent.getIntExtra("type", 0));
            Map<String, String> form = ((SerializableData) intent.getSerializableExtra("data")).getMapData();
            // orderId becomes orderid with its spaces trimmed, and p2pCode becomes P2PCode.
            assertEquals("o1", form.get("orderid"));
            assertEquals("p2p", form.get("P2PCode"));
            assertEquals(tag == 1 ? "or" : null, form.get("orig"));
            // env uat puts PAFundVerify into debug mode, and prod turns it off.
            assertTrue(PAFundVerify.isDebug());
        }
        Activity prod = Robolectric.buildActivity(PingAnActivity.class, pingAn(data("1", "prod"))).setup().get();
        assertFalse(PAFundVerify.isDebug());
        // Takes the prod run's started verification off the shadow; its content is not checked.
        shadowOf(prod).getNextStartedActivityForResult();
        Activity other = Robolectric.buildActivity(PingAnActivity.class, pingAn(data("5", "prod"))).setup().get();
        // Tag 5 matches no verification type, so nothing is started.
        assertNull(shadowOf(other).getNextStartedActivityForResult());
    }

    @Test
    public void confirmedVerificationReachesTheEvent() throws Exception {
        PingAnActivity activity = Robolectric.buildActivity(PingAnActivity.class, pingAn(data("2", "uat"))).setup().get();
        IntentForResult verify = shadowOf(activity).getNextStartedActivityForResult();
        // The real verification screen runs with the started intent, and its confirm result is
        // relayed back to PingAnActivity as the system would do.
        FundVerifyActivity screen = Robolectric.buildActivity(FundVerifyActivity.class, verify.intent).setup().get();
        View confirm = screen.findViewById(com.pingan.bank.libs.fundverify.R.id.bt_confirm);
        confirm.performClick();
        shadowOf(activity).receiveResult(verify.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        // peek reads the head of the static queue, which bridge cleared, so this is this run's
        // result.
        String json = PingAnActivity.mQueue.peek();
        JSONObject result = new JSONObject(json);
        assertEquals("4097", result.getString("resultType"));
        assertEquals("p2p", result.getJSONObject("params").getString("P2PCode"));
        // The same JSON string is emitted to JS as EventPingAn.
        verify(emitter).emit("EventPingAn", json);
        assertTrue(activity.isFinishing());

        // 4098 with an empty form still finishes the activity, and the head of the queue stays the
        // confirmed result.
        PingAnActivity failed = deliver(pingAn(data("2", "uat")), 4098, "{}");
        assertTrue(failed.isFinishing());
        assertEquals(json, PingAnActivity.mQueue.peek());
    }

    @Test
    public void callbackWithoutActivityGetsError() {
        Callback ok = mock(Callback.class);
        Callback err = mock(Callback.class);
        // This context has had no onHostResume, so there is no current activity and only the error
        // callback runs.
        module.OpenAndroidTradingSystem(map(data("1", "uat")), ok, err);
        verify(err).invoke("Activity doesn't exist");
    }

    @Test
    public void callbackGetsItsOwnResultAfterUnclaimedOnes() throws Exception {
        // Two results are delivered with no waiting callback; the second one, code 4101, is
        // emitted as an event.
        deliver(pingAn(data("1", "uat")), 4097, "{\"n\":\"first\"}");
        deliver(pingAn(data("1", "uat")), 4101, "{\"n\":\"second\"}");
        verify(emitter).emit(eq("EventPingAn"), contains("second"));

        Callback ok = mock(Callback.class);
        // A later callback must receive its own result and neither earlier one; the timeout allows
        // for the calling thread.
        deliver(call(ok, data("1", "uat")), 4101, "{\"n\":\"own\"}");
        verify(ok, timeout(5000)).invoke(contains("own"));
    }

    @Test
    public void callbackHearsOfCancelAndUnknownTag() throws Exception {
        Callback ok = mock(Callback.class);
        // A cancel with no form data reaches the callback as resultType 0.
        deliver(call(ok, data("1", "uat")), Activity.RESULT_CANCELED, null);
        verify(ok, timeout(5000)).invoke("{\"resultType\":\"0\"}");

        Callback other = mock(Callback.class);
        // Back on a screen over the app's own ends in finishAfterTransition().
        Robolectric.buildActivity(PingAnActivity.class, call(other, data("5", "uat"))).setup().get().finishAfterTransition();
        verify(other, timeout(5000)).invoke("{\"resultType\":\"0\"}");
    }

    /** Calls OpenAndroidTradingSystem from JS's thread and gives the intent that it starts. */
    private Intent call(Callback ok, HashMap<String, Object> data) throws InterruptedException {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Resuming the plain host makes it the context's current activity, and the verification is
        // started for result from it.
        context.onHostResume(host);
        new Thread(() -> module.OpenAndroidTradingSystem(map(data), ok, mock(Callback.class))).start();
        IntentForResult started = null;
        // Polls every 10 ms up to 500 times, about five seconds; if nothing starts, started stays
        // null and the dereference below fails the test.
        for (int i = 0; i < 500 && started == null; i++) {
            Thread.sleep(10);
            started = shadowOf(host).getNextStartedActivityForResult();
        }
        return started.intent;
    }
}
