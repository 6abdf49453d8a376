/*
 * Exercises the fund verification library under Robolectric. The tests cover PAFundVerify.start
 * and its Intent, and the FundVerifyActivity confirm, back-dialog and bad-extras paths with the
 * listener stages each reports. They also cover the lock dialog, the fragment drawables, and the
 * helpers for display sizes, asset images, backgrounds, unescaping, endpoints, form parameters and
 * the secure edit text.
 */
package com.pingan.bank.libs.fundverify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cloudcore.iprotect.plugin.CEditText;

import com.pingan.bank.libs.fundverify.model.FormData;
import com.pingan.bank.libs.fundverify.util.AssetImageUtil;
import com.pingan.bank.libs.fundverify.util.BackgroundUtil;
import com.pingan.bank.libs.fundverify.util.DisplayUtil;
import com.pingan.bank.libs.fundverify.util.EscapeUtil;
import com.pingan.bank.libs.fundverify.util.SAEditTextUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class FundVerifyTest {
    private final FundVerifyBack back = mock(FundVerifyBack.class);

    /** Starts a verification from a host activity, as PingAnActivity does, and returns its intent. */
    private Intent start(boolean debug) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        HashMap<String, String> data = new HashMap<>();
        // Five form fields, each valued key + "-value", so every result traces back to its field,
        // for example mobile gives mobile-value.
        for (String key : Arrays.asList("orderid", "P2PCode", "thirdCustId", "custAccId", "mobile")) {
            data.put(key, key + "-value");
        }
        // Type 770 and source locals are used throughout; sslDebug is false in every test.
        new PAFundVerify(host, "locals", debug, false).start(back, data, 770);
        return shadowOf(host).getNextStartedActivityForResult().intent;
    }

    private FundVerifyActivity screen(boolean debug) {
        // setup runs the screen up to resume, so the listener calls and layout checks can follow
        // straight away.
        return Robolectric.buildActivity(FundVerifyActivity.class, start(debug)).setup().get();
    }

    @Test
    public void startSendsFormTypeAndSourceForResult() {
        Intent intent = start(true);
        // startCheck is called synchronously inside start, before the activity is launched.
        verify(back).startCheck();
        assertTrue(PAFundVerify.isDebug());
        assertTrue(Common.isDebug);
        assertEquals(770, intent.getIntExtra("type", 0));
        assertEquals("locals", intent.getStringExtra("source"));
        // 64 characters, the zero-padded hex SHA-256 from SignUtil.
        assertEquals(64, intent.getStringExtra("sign").length());
    }

    @Test
    public void confirmReturnsTheForm() throws Exception {
        FundVerifyActivity activity = screen(true);
        verify(back).processCheck();
        ImageView logo = activity.findViewById(R.id.pa_img_logo);
        assertNotNull(logo.getDrawable());
        // The logo's parent has a top padding of 10 dp, converted with the same DisplayUtil the
        // test checks below.
        assertEquals(DisplayUtil.dip2px(activity, 10.0f), ((android.view.View) logo.getParent()).getPaddingTop());
        // In debug mode the window is not marked FLAG_SECURE; the non-debug screen in
        // backAsksBeforeExit is.
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE);

        activity.findViewById(R.id.bt_confirm).performClick();
        // Confirm returns 4097 with the form as JSON under pay_result_data_back, reports
        // finishCheck and finishes.
        assertEquals(4097, shadowOf(activity).getResultCode());
        JSONObject form = new JSONObject(shadowOf(activity).getResultIntent().getStringExtra("pay_result_data_back"));
        assertEquals("P2PCode-value", form.getString("P2PCode"));
        verify(back).finishCheck();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backAsksBeforeExit() {
        FundVerifyActivity activity = screen(false);
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
        // The first back press only opens the exit dialog.
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("您确定退出本次操作吗？", ((TextView) dialog.findViewById(R.id.pa_dialog_content)).getText().toString());
        // Cancel closes the dialog and leaves the screen running.
        dialog.findViewById(R.id.bt_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        // Sure on a second dialog ends with 4101, still returns the form, and reports failedCheck.
        ShadowAlertDialog.getLatestDialog().findViewById(R.id.bt_sure).performClick();
        assertEquals(4101, shadowOf(activity).getResultCode());
        assertTrue(shadowOf(activity).getResultIntent().getStringExtra("pay_result_data_back").contains("mobile-value"));
        verify(back).failedCheck(anyString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void missingOrWrongExtrasDoNotVerify() {
        // Without any extras the screen sets 4098 and finishes at once.
        FundVerifyActivity bare = Robolectric.buildActivity(FundVerifyActivity.class).setup().get();
        assertEquals(4098, shadowOf(bare).getResultCode());
        assertTrue(bare.isFinishing());

        // The rest of the intent is genuine, but the sign no longer matches the source and
        // package.
        Intent forged = start(true).putExtra("sign", "00");
        FundVerifyActivity activity = Robolectric.buildActivity(FundVerifyActivity.class, forged).setup().get();
        // A bad sign stops the screen before processCheck and the layout, yet it stays open until
        // a back press, which finishes it with no dialog.
        verify(back, never()).processCheck();
        assertFalse(activity.isFinishing());
        assertNull(activity.findViewById(R.id.pa_img_logo));
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void lifecycleAndLockRunThroughTheFramework() {
        ActivityController<FundVerifyActivity> controller =
                Robolectric.buildActivity(FundVerifyActivity.class, start(true)).setup();
        FundVerifyActivity activity = controller.get();
        // showLock and hideLock toggle the activity's mDialog.
        activity.showLock();
        assertTrue(activity.mDialog.isShowing());
        activity.hideLock();
        assertFalse(activity.mDialog.isShowing());
        activity.showLock();
        // Destroying the screen while the lock shows must leave the dialog dismissed.
        controller.pause().stop().destroy();
        assertFalse(activity.mDialog.isShowing());
        assertTrue(activity.isDestroyed());
    }

    @Test
    public void fragmentHelpersGiveDrawablesAndLock() {
        FundVerifyActivity activity = screen(true);
        // The first fragment the screen adds is a BaseFragment.
        BaseFragment fragment = (BaseFragment) activity.getSupportFragmentManager().getFragments().get(0);
        assertNotNull(fragment.getButtonActiveBackgrouDrawable());
        assertNotNull(fragment.getButtonDisableBackgroundDrawable());
        assertNotNull(fragment.getEidtTextBackgroundDrawable());
        assertNotNull(fragment.getPasswordDrawable());
        assertNotNull(fragment.getPhoneDrawable());
        assertNotNull(fragment.getTokenDrawable());
        // The fragment's lock drives the same mDialog as the activity's.
        fragment.showLock();
        assertTrue(activity.mDialog.isShowing());
        fragment.hideLock();
        assertFalse(activity.mDialog.isShowing());
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void displayAndAssetHelpers() {
        Context context = RuntimeEnvironment.getApplication();
        // xhdpi has a density of 2, so 10 dp is 20 px.
        assertEquals(20, DisplayUtil.dip2px(context, 10.0f));
        assertNotNull(AssetImageUtil.getDrawableByName(context, "images/pa_logo.png"));
        // A missing asset gives null rather than an exception.
        assertNull(AssetImageUtil.getDrawableByName(context, "images/none.png"));
        for (Runnable call : Arrays.<Runnable>asList(() -> BackgroundUtil.getCommonBackgroundDrawable(null),
                () -> BackgroundUtil.getButtonActiveBackgroundDrawable(null),
                () -> BackgroundUtil.getButtonDisableBackgroundDrawable(null),
                () -> BackgroundUtil.getEidtTextBackgroundDrawable(null))) {
            try {
                call.run();
                // Thrown inside the try but not an IllegalArgumentException, so it escapes the
                // catch and fails the test when a helper accepts null.
                throw new AssertionError("a null context must be refused");
            } catch (IllegalArgumentException expected) {
            }
        }
    }

    @Test
    public void unescapeDecodesPercentForms() {
        // %uXXXX and %XX escapes are decoded, while a % not followed by a complete hex escape
        // stays literal.
        assertEquals("中a b;%;% x", EscapeUtil.unescape("%u4E2D%61%20b%3B%;% x"));
        assertNull(EscapeUtil.unescape(null));
        // Malformed sequences such as %%, the short %u12, %zz and a trailing % are left as they
        // are.
        assertEquals("5%%4%u12%zz%", EscapeUtil.unescape("5%%4%u12%zz%"));
    }

    @Test
    public void commonEndpointsFollowTheModeAtLoad() {
        // Both constants must agree on whether the test endpoints were chosen, whichever mode
        // Common loaded with.
        boolean test = Common.URL_AppServerAgent.startsWith("https://my-uat1.");
        assertEquals(test, Common.encryptionPlatform.startsWith("F27146"));
        assertTrue(Common.URL_GetImgVCode.endsWith("corporbank/nonpartyVerify_sdk_I.do"));
        // SMS verification is expected to be on.
        assertTrue(Common.isSMSVerify());
    }

    @Test
    public void formParamsKeepOrderAndSignTheValues() {
        FormData form = new FormData();
        form.setOrderid("o");
        form.setP2PCode("p");
        form.setMobile("m");
        // The key order head, mobile, orderid, P2PCode is fixed, so getBaseParams must return an
        // ordered map; head carries the given char as a string.
        assertEquals(Arrays.asList("head", "mobile", "orderid", "P2PCode"),
                Arrays.asList(form.getBaseParams('A').keySet().toArray()));
        assertEquals("A", form.getBaseParams('A').get("head"));
        String code = form.getSecurityCode();
        // The code is 64 lowercase hex digits and changes once a check code is set, so the check
        // code is part of its input.
        assertTrue(code.matches("[0-9a-f]{64}"));
        form.setCheckCode("1234");
        assertNotEquals(code, form.getSecurityCode());
    }

    @Test
    public void secureEditTextHelpers() {
        CEditText edit = new CEditText(RuntimeEnvironment.getApplication());
        edit.setText("1234567");
        // Seven characters fail the check and eight pass.
        assertFalse(SAEditTextUtils.check(edit, edit.getContext()));
        edit.setText("12345678");
        assertTrue(SAEditTextUtils.check(edit, edit.getContext()));
        // init returns the same edit text it was given.
        assertSame(edit, SAEditTextUtils.initSAEditTextForFundVerify(edit));
        String first = SAEditTextUtils.attrSet.name;
        SAEditTextUtils.initSAEditTextForFundVerify(edit);
        // attrSet is static state: its name differs after a second init call, and its soft
        // keyboard mode is FundVerify_Mode.
        assertNotEquals(first, SAEditTextUtils.attrSet.name);
        assertEquals(SAEditTextUtils.FundVerify_Mode, SAEditTextUtils.attrSet.softkbdMode);
    }
}
