/*
 * Holds shared settings: a test-mode flag, an SMS verification flag, and endpoint addresses and a
 * platform key string. Each address and key is picked between two fixed values by
 * PAFundVerify.isDebug() when the class is first initialised.
 */
package com.pingan.bank.libs.fundverify;

import com.bangcle.andJni.JniLib1558055079;

public class Common {
	/**
	 * 是否开启测试模式，false线上，true测试
	 */
	static boolean isDebug;
	static boolean isSMSVerify = true;
	/**
	 * Computed once at class initialisation, so whatever PAFundVerify.isDebug() reports when
	 * Common is first touched fixes this base for the whole process. Every URL constant below is
	 * this base plus a fixed path, so none of them switch if the debug mode changes later.
	 */
	static final String Url_Base = PAFundVerify.isDebug() ? "https://my-uat1.orangebank.com.cn/corporbank/"
			: "https://ebank.sdb.com.cn/corporbank/";// 测试：https://my-uat1.orangebank.com.cn/corporbank/
														// 生产：https://ebank.sdb.com.cn/corporbank/
	public static final String encryptionPlatform = PAFundVerify.isDebug() ? "F27146A69F32629E906B9A29149C7DAC7ABE99D0002F4827126C3D1102D9E7DE722936893898DF5C04AF8FD5304E7305DFC8084A77B4CA7301F06805E510464E55DA22D205FE3FC917558111A5C9713EBAA0FFF40617C0244E6CB46D0950A55C44DB291320C6AB081E326E22C1E72A0501982BEC94222DA171C4C26ABE996959" : "D34E8935D58322F7D26F9F234F32367C4ABE364DFA0476D1711FD46DF7326FA86B94D728858377AA967CC2C1778AA2ED738F1F9FB91B0E7E8CD02671B033204330FB074C6E32F41B8AC6AE8EE0F0BCFDCBC820982BB477D4DF43C18B5005BFE8770A5353075C357107535ACB39AF95156349D6F705E770181A0034B1D2393F1B";

	/**
	 * KH0007 - 加密交易- 第三方AppServer密钥交换
	 */
	public static final String URL_AppServerAgent = Url_Base + "KH0007.do";
	/**
	 * 快捷支付签约【实名验证】
	 */
	public static final String URL_Verify_Default = Url_Base + "nonpartyVerify_sdk_V.do";
	/**
	 * 快捷支付签约【实名验证设置支付密码】
	 */
	public static final String URL_Verify_SetPwd = Url_Base + "nonpartyVerify_sdk_S.do";
	/**
	 * 快捷支付修改其他交易密码【忘记交易密码】
	 */
	public static final String URL_Verify_ForgetPwd = Url_Base + "nonpartyVerify_sdk_R.do";
	/**
	 * 快捷支付修改交易密码
	 */
	public static final String URL_Verify_ModifyPwd = Url_Base + "nonpartyVerify_sdk_C.do";
	/**
	 * 快捷注册验证码发送
	 */
	public static final String URL_Verify_OTP = Url_Base + "nonpartyVerify_sdk_T.do";
	/**
	 * 获取图片验证码
	 */
	public static final String URL_GetImgVCode = Url_Base + "nonpartyVerify_sdk_I.do";

	public static boolean isSMSVerify() {
		return JniLib1558055079.cZ(18);
	}


}
