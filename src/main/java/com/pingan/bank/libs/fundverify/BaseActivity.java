/*
 * FragmentActivity base that implements CallBack with a callback returning null by default and
 * holds a protected mDialog. FundVerifyActivity extends it, fills mDialog with a ProgressDialog
 * and overrides callback.
 */
package com.pingan.bank.libs.fundverify;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.bangcle.andJni.JniLib1558055079;

public class BaseActivity extends FragmentActivity implements CallBack {


    protected Dialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Bundle callback(Bundle bundle) {
        return null;
    }

    public void hideLock() {
        JniLib1558055079.cV(this, 0);
    }

    public void showLock() {
        JniLib1558055079.cV(this, 1);
    }

}
