/*
 * Produces the sign that PAFundVerify.start sends with each verification Intent.
 */
package com.pingan.bank.libs.fundverify.util;

import android.content.Context;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SignUtil {
    /**
     * The hex SHA-256 digest of source followed by the app's package name.
     */
    public static String getSign(Context context, String source) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest((source + context.getPackageName()).getBytes(StandardCharsets.UTF_8));
            // The digest is read as a positive number and then zero-padded to 64 hex digits, so a
            // digest starting with a 0x00 byte still yields 64 characters.
            return String.format("%064x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
