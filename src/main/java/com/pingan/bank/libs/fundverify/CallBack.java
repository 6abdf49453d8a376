/*
 * Defines one hook; an implementation may return the same bundle or a different one.
 */
package com.pingan.bank.libs.fundverify;

import android.os.Bundle;

/**
 * Receives the checked extras of FundVerifyActivity and returns the bundle it goes on with.
 */
public interface CallBack {
    Bundle callback(Bundle bundle);
}
