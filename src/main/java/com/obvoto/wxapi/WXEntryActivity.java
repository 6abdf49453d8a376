/*
 * Screen with no UI that hands its launch intent to WeChatModule.handleIntent and closes at once.
 */
package com.obvoto.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.theweflex.react.WeChatModule;

public class WXEntryActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        WeChatModule.handleIntent(getIntent());
        finish();
    }
}
