// Stand-in for the SDK's verification screens, which live packed in a native library that can't
// be had: the logo and a confirm button.
package com.pingan.bank.libs.fundverify;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;

public class VerifyFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.pa_verify, container, false);
        rootView.findViewById(R.id.bt_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PAFundVerify.fundVerifyBack.finishCheck();
                returnForm(VerifyFragment.this, 4097);
            }
        });
        return rootView;
    }

    /**
     * Ends the verification with resultCode and the form ("form_data" of the arguments) as JSON
     * under "pay_result_data_back".
     */
    public static void returnForm(BaseFragment fragment, int resultCode) {
        Activity activity = fragment.getActivity();
        String form = new Gson().toJson(fragment.getArguments().getSerializable("form_data"));
        activity.setResult(resultCode, new Intent().putExtra("pay_result_data_back", form));
        activity.finish();
    }
}
