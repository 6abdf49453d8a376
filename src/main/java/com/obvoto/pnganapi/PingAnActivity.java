package com.obvoto.pnganapi;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jmessage.support.google.gson.Gson;

import com.obvoto.MainApplication;
import com.obvoto.R;
import com.pingan.bank.libs.fundverify.FundVerifyBack;
import com.pingan.bank.libs.fundverify.PAFundVerify;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;

import org.json.JSONObject;

/**
 * Launched with a "PingAnData" map, it starts PAFundVerify for the tag in that map and forwards
 * the result to the JS side.
 */
public class PingAnActivity extends Activity {
    private boolean debug = true;
    private ProgressDialog mDialog;
    /**
     * Capacity 1, so it holds at most one pending result; OpenNativeModule clears it before each
     * verification it starts and waits on it with take(). A result that finds it full is dropped.
     */
    public static ArrayBlockingQueue<String> mQueue = new ArrayBlockingQueue<>(1);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ping_an);


        // The extra is the HashMap that OpenNativeModule builds from the JS map; "env" and "tag"
        // must be present strings, or the cast or equals call throws.
        HashMap mHashMap = (HashMap) getIntent().getSerializableExtra("PingAnData");
        // Only "prod" turns debug off; any other env value keeps the test mode passed to
        // PAFundVerify.
        if(((String) mHashMap.get("env")).equals("prod")){
            debug = false;
        }

        // Tags "1" to "4" map to types 769, 772, 771 and 770; any other tag starts nothing and
        // leaves this activity open.
        if(((String) mHashMap.get("tag")).equals("1")){
            start(769);
        }else if(((String) mHashMap.get("tag")).equals("2")){
            start(772);
        }else if(((String) mHashMap.get("tag")).equals("3")){
            start(771);
        }else if(((String) mHashMap.get("tag")).equals("4")){
            start(770);
        }

    }

    private void start(int type){
        if (mDialog != null
                && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        Log.e("ping_an","debug = "+debug);
        PAFundVerify payFundVerify = new PAFundVerify(PingAnActivity.this, "locals",
                debug, false);

        payFundVerify.start(new FundVerifyBack() {
            @Override
            public void startCheck() {
                Log.d("Test", "startCheck");
            }

            @Override
            public void processCheck() {
                Log.d("Test", "processCheck");
            }

            @Override
            public void finishCheck() {
                Log.d("Test", "finishCheck");
            }

            @Override
            public void failedCheck(String failedMsg) {

                Log.d("Test", "failedCheck->" + failedMsg);

            }
        }, getFormData(type), type);
    }

    /**
     * Copies five keys, renaming orderId to orderid and p2pCode to P2PCode; each must be a present
     * String, or the cast or trim throws.
     */
    private HashMap<String, String> getFormData(int type) {
        HashMap mHashMap = (HashMap) getIntent().getSerializableExtra("PingAnData");

        HashMap<String, String> datas = new HashMap<>();
        datas.put("orderid",((String)mHashMap.get("orderId")).trim());
        datas.put("P2PCode",((String)mHashMap.get("p2pCode")).trim());
        datas.put("thirdCustId",((String)mHashMap.get("thirdCustId")).trim());
        datas.put("custAccId",((String)mHashMap.get("custAccId")).trim());
        datas.put("mobile",((String)mHashMap.get("mobile")).trim());

        // Only type 769 (tag "1") sends "Orig", under the key "orig"; FundVerifyActivity reads it
        // only when that key is present.
        if (type == 769) {
            datas.put("orig", ((String) mHashMap.get("Orig")).trim());
        }

        return datas;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        Map map = new HashMap();
        Gson gson = new Gson();

        // Only result codes 4101 and 4097 are reported; every other code just finishes, and
        // finish() answers the waiting caller as cancelled.
        if(resultCode == 4101 || resultCode == 4097){
            // The JSON is parsed into a Map so it nests as an object under "params" rather than as
            // a string.
            Map map2 = gson.fromJson(data.getStringExtra("pay_result_data_back"),Map.class);
            map.put("resultType", String.valueOf(resultCode));
            map.put("params", map2);
            JSONObject json = new JSONObject(map);
            // The same JSON goes to the queue and to "EventPingAn", so the callback and the event
            // listener see one payload; offer leaves an unclaimed older result and still sends the
            // event.
            mQueue.offer(String.valueOf(json));
            MainApplication.getTransferPackage().nativeModule.sendEvent("EventPingAn", String.valueOf(json));
            finish();
        }else{
            finish();
        }
    }

    /**
     * Every end of this screen answers the caller waiting in OpenNativeModule: one with no reported
     * result (cancelled, another result code, an unknown tag left with back) as resultType "0";
     * offer keeps a result that is already in the queue.
     */
    @Override
    public void finish() {
        mQueue.offer("{\"resultType\":\"" + RESULT_CANCELED + "\"}");
        super.finish();
    }
}
