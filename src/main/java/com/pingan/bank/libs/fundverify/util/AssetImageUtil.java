/*
 * Returns a Drawable for a context and a name by passing both, plus a fixed number, to
 * JniLib1558055079 and casting the result.
 */
package com.pingan.bank.libs.fundverify.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bangcle.andJni.JniLib1558055079;

public class AssetImageUtil {
    public static Drawable getDrawableByName(Context context, String drawableName) {
        return (Drawable) JniLib1558055079.cL(context, drawableName, 183);
    }
}
