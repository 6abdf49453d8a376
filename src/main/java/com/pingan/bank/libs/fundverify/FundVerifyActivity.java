/*
 * Screen hosting the flow: it builds a transparent full-screen container in code, prepares a
 * loading dialog, and turns the launch extras into the bundle given to callback. A "data" map
 * becomes a FormData under "form_data". The bundle is passed on only when "sign" matches
 * SignUtil's signature of "source", ignoring case. Without extras, it finishes with result code
 * 4098.
 */
package com.pingan.bank.libs.fundverify;

import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bangcle.andJni.JniLib1558055079;
import com.pingan.bank.libs.fundverify.model.FormData;
import com.pingan.bank.libs.fundverify.model.SerializableData;
import com.pingan.bank.libs.fundverify.util.SignUtil;

public class FundVerifyActivity extends BaseActivity {
	private BaseFragment mFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// FLAG_SECURE, which blocks screenshots and display on non-secure screens, is set only
		// when Common.isDebug is false.
		if (!Common.isDebug) {
			getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_SECURE);
		}
		// requestWindowFeature must come before setContentView, which is called later in this
		// method, or Android throws AndroidRuntimeException.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		getWindow().setBackgroundDrawableResource(android.R.color.transparent);

		RelativeLayout container = new RelativeLayout(this);
		container.setId(4368);
		LinearLayout layout = new LinearLayout(this);
		layout.setId(4369);
		layout.setOrientation(LinearLayout.VERTICAL);
		// Multiplying by 1.0 sizes the layout to the full display; for example, a 1080x1920
		// display gives 1080x1920 layout params.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				(int) (metrics.widthPixels * 1.0),
				(int) (metrics.heightPixels * 1.0));
		layout.setLayoutParams(params);
		layout.setGravity(Gravity.CENTER);
		container.addView(layout);
		setContentView(container);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			mDialog = new ProgressDialog(this,
					android.R.style.Theme_Holo_Light_Panel);
		} else {
			mDialog = new ProgressDialog(this);
		}
		((ProgressDialog) mDialog).setMessage("加载中...");
		((ProgressDialog) mDialog).setCanceledOnTouchOutside(false);
		Bundle extras = getIntent().getExtras();
		if (extras != null) {

			if (extras.containsKey("data")) {
				SerializableData sdata =
						(SerializableData) extras.getSerializable("data");
				FormData data = new FormData();
				// Each required key is read with toString(), so a missing orderid, P2PCode,
				// thirdCustId, custAccId or mobile throws NullPointerException; only orig is
				// optional.
				data.setOrderid(sdata.getMapData().get("orderid").toString());
				data.setP2PCode(sdata.getMapData().get("P2PCode").toString());
				data.setThirdCustId(sdata.getMapData().get("thirdCustId").toString());
				data.setCustAccId(sdata.getMapData().get("custAccId").toString());
				data.setMobile(sdata.getMapData().get("mobile").toString());
				if(sdata.getMapData().containsKey("orig")){
					data.setOrig(sdata.getMapData().get("orig").toString());
				}
				// The FormData goes back into the same extras Bundle, which reaches callback only
				// if the signature check below passes.
				extras.putSerializable("form_data", data);

			}

			if (extras.containsKey("source")) {
				String sign = SignUtil.getSign(this, extras.getString("source"));
				// If "sign" is absent, or differs from the computed value by more than letter
				// case, callback is never called and nothing else happens here.
				if (extras.containsKey("sign")				//如果有签名
						&& extras.getString("sign").equalsIgnoreCase(sign)) {
					if (extras.containsKey("type")) {
						// An existing "type" is kept as an int, and a missing one becomes 512.
						extras.putInt("type", extras.getInt("type"));
					} else {
						extras.putInt("type", 512);
					}
				
					callback(extras);
				}
					
				}
		} else {
			setResult(4098);
			finish();
		}
	}

	@Override
	public Bundle callback(Bundle result) {
		return (Bundle) JniLib1558055079.cL(this, result, 19);
	}

	@Override
	public void onBackPressed() {
		JniLib1558055079.cV(this, 20);
	} 

	@Override
	protected void onDestroy() {
		JniLib1558055079.cV(this, 21);
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return JniLib1558055079.cZ(this, keyCode, event, 22);
	}


	@Override
	protected void onPause() {
		JniLib1558055079.cV(this, 23);
	}


	@Override
	protected void onStop() {
		JniLib1558055079.cV(this, 24);
	}
}
