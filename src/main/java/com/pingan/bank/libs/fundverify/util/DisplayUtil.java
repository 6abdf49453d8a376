/*
 * dip2px returns the int that JniLib1558055079 yields for the context, the dp value and a fixed
 * number.
 */
package com.pingan.bank.libs.fundverify.util;

import android.content.Context;

import com.bangcle.andJni.JniLib1558055079;

public class DisplayUtil {

    /**
     * 根据手机分辨率从 dp 的单位 转成为 px
     */
    public static int dip2px(Context context, float dpValue) {
        return JniLib1558055079.cI(context, dpValue, 194);
    }
}
