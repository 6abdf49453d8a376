/*
 * Configures the verification library for one host activity and launches FundVerifyActivity for
 * result. The Intent carries the form, the verification type, the caller name and a sign built
 * from that name plus the package name. Debug mode and the stage listener live in static fields,
 * so the latest constructor call and the latest start call set them for every screen.
 */
package com.pingan.bank.libs.fundverify;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;

import com.pingan.bank.libs.fundverify.model.SerializableData;
import com.pingan.bank.libs.fundverify.util.SignUtil;
import com.pingan.bank.libs.pavolley.PAVolley;

import java.util.HashMap;

/**
 * Entry of the fund verification: starts FundVerifyActivity for result and tells back each stage.
 */
public class PAFundVerify {
    /**
     * Colours of the verification screens and the exit dialog.
     */
    public static int main_bg_color = Color.WHITE;
    public static int title_font_color = Color.parseColor("#333333");
    public static int sure_bt_font_color = Color.parseColor("#FF6600");
    public static int cancel_bt_font_color = Color.parseColor("#999999");

    private static boolean debug;
    /**
     * Package-visible, so classes in this package can report stages to it; each start call
     * replaces it.
     */
    static FundVerifyBack fundVerifyBack;

    private Activity activity;
    private String name;

    /**
     * debug is the test mode; name is the caller's source and the requests' user agent.
     */
    public PAFundVerify(Activity activity, String name, boolean debug, boolean sslDebug) {
        this.activity = activity;
        this.name = name;
        PAFundVerify.debug = debug;
        Common.isDebug = debug;
        PAVolley.init(activity, name, sslDebug);
    }

    public static boolean isDebug() {
        return debug;
    }

    public void start(FundVerifyBack back, HashMap<String, String> data, int type) {
        fundVerifyBack = back;
        back.startCheck();
        Intent intent = new Intent(activity, FundVerifyActivity.class);
        intent.putExtra("data", new SerializableData(data));
        intent.putExtra("type", type);
        intent.putExtra("source", name);
        intent.putExtra("sign", SignUtil.getSign(activity, name));
        // The type doubles as the request code, so the host's onActivityResult can tell which
        // verification returned.
        activity.startActivityForResult(intent, type);
    }
}
