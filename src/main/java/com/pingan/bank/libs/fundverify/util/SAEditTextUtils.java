/*
 * Keeps public, writable static settings for CEditText fields: an attribute set, a minimum length
 * of 8, a name counter starting at 0 and two mode codes. It routes checking, attribute lookup and
 * setup of a CEditText to JniLib1558055079, each with a fixed number.
 */
package com.pingan.bank.libs.fundverify.util;

import android.content.Context;

import cn.cloudcore.iprotect.plugin.CEditText;
import cn.cloudcore.iprotect.plugin.CEditTextAttrSet;

import com.bangcle.andJni.JniLib1558055079;

public class SAEditTextUtils {

    public static CEditTextAttrSet attrSet;
    public static short MIN_LENGTH = 8;
    public static int EditTextNameSeq = 0;
    public static String Account_Mode = "100";
    public static String FundVerify_Mode = "101";

    public static boolean check(CEditText secureEditText, Context mContext){
        return JniLib1558055079.cZ(secureEditText, mContext, 216);
    }

    private static String getAttrSet(){
        return (String) JniLib1558055079.cL(217);
    }

    public static CEditText initSAEditTextForFundVerify(CEditText secureEditText) {
        return (CEditText) JniLib1558055079.cL(secureEditText, 219);
    }
}
