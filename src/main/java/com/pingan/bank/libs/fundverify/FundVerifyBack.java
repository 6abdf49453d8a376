/*
 * Listener interface; PAFundVerify.start calls startCheck itself before it launches the
 * verification screen.
 */
package com.pingan.bank.libs.fundverify;

/**
 * Hears the stages of one verification: started, in progress, finished or failed.
 */
public interface FundVerifyBack {
    void startCheck();

    void processCheck();

    void finishCheck();

    void failedCheck(String failedMsg);
}
