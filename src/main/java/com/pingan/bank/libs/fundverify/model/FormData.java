/*
 * Serializable bag of form values (mobile number, old and new passwords, check and image codes,
 * order and customer identifiers), filled through setters, with a getter only for mobile. The two
 * query methods pass the whole object plus a fixed number to JniLib1558055079 and cast what comes
 * back, so whatever fields were set beforehand travel with it.
 */
package com.pingan.bank.libs.fundverify.model;

import com.bangcle.andJni.JniLib1558055079;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.LinkedHashMap;

public class FormData implements Serializable {
    private String orig;
    private String mobile;//手机号
    private String oldPassword;
    private String newPassword;
    private String checkCode;
    private String imgVCode;

    private String orderid;
    /**
     * With Gson this field is written and read under the key P2PCode, not under the field name.
     */
    @SerializedName("P2PCode")
    private String p2PCode;//第三方平台代码
    private String thirdCustId;//第三方客户号
    private String custAccId;

    public void setOrderid(String orderid){this.orderid=orderid;}
    public void setP2PCode(String p2PCode){this.p2PCode=p2PCode;}
    public void setThirdCustId(String thirdCustId){this.thirdCustId=thirdCustId;}
    public void setCustAccId(String custAccId) {
        this.custAccId = custAccId;
    }
    public String getMobile() {
        return mobile;
    }
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
    public void setOrig(String orig) {
        this.orig = orig;
    }
    public void setOldPassword(String oldPassword) {
        this.oldPassword=oldPassword;
    }
    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }
    public void setCheckCode(String checkCode) {
        this.checkCode = checkCode;
    }
    public void setImgVCode(String imgVCode) {
        this.imgVCode = imgVCode;
    }

    /**
     * The raw LinkedHashMap result is cast unchecked; head is passed through unchanged.
     */
    public LinkedHashMap<String,String> getBaseParams(char head){ return (LinkedHashMap) JniLib1558055079.cL(this,head,179); }

    public String getSecurityCode(){ return (String) JniLib1558055079.cL(this,180); }
}
