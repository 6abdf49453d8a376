/*
 * Shared base for fragments: once the host activity exists, it pads rootView, gives it the common
 * background and loads the asset logo into pa_img_logo. exitConfirm builds a two-button exit
 * dialog coloured from PAFundVerify's static fields, and the hidden, pause and resume hooks are
 * also passed to VdsAgent. Nothing here assigns rootView or callBack.
 */
package com.pingan.bank.libs.fundverify;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bangcle.andJni.JniLib1558055079;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.pingan.bank.libs.fundverify.util.AssetImageUtil;
import com.pingan.bank.libs.fundverify.util.BackgroundUtil;
import com.pingan.bank.libs.fundverify.util.DisplayUtil;

@Instrumented
public class BaseFragment extends Fragment {

    protected View rootView;
    protected AlertDialog mExitAlertDialog;
    protected CallBack callBack;

    @SuppressLint("NewApi")
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This is 10 dp in pixels for the display's density; for example, it gives 20 px at
        // density 2.0. It is used for the root's top padding and the logo's side padding.
        int padding = DisplayUtil.dip2px(getActivity(), 10.0f);
        // If rootView is still null when the activity is created, all the styling below is
        // skipped.
        if (rootView != null) {
            rootView.setPadding(1, padding, 1, 1);

            GradientDrawable gd = BackgroundUtil.getCommonBackgroundDrawable(getActivity());
            if (null != gd) {
                // setBackground exists only from API 16 (JELLY_BEAN); older versions need
                // setBackgroundDrawable, hence the NewApi suppression.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    rootView.setBackground(gd);
                } else {
                    rootView.setBackgroundDrawable(gd);
                }
            }

            // Assumes the root layout contains pa_img_logo; without it, imgLogo is null and the
            // next line throws NullPointerException.
            ImageView imgLogo = (ImageView) rootView
                    .findViewById(R.id.pa_img_logo);
            imgLogo.setPadding(padding, 0, padding, 0);
            // CENTER_INSIDE with adjustViewBounds scales the logo down to fit without cropping and
            // lets the view follow the image's aspect ratio.
            imgLogo.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            imgLogo.setAdjustViewBounds(true);
            imgLogo.setImageDrawable(AssetImageUtil.getDrawableByName(
                    getActivity(), "images/pa_logo.png"));
        }
    }

    @SuppressLint("NewApi")
    protected void exitConfirm() {
        // AlertDialog installs its own content when first shown, so show() comes first and the
        // custom pa_dialog layout replaces it afterwards; setting content before show() would be
        // overwritten.
        mExitAlertDialog = new AlertDialog.Builder(getActivity()).create();
        // A failure in show() or the VdsAgent call is only printed, and the window setup below
        // still runs.
        try {
            mExitAlertDialog.show();
            VdsAgent.showDialog((Dialog) mExitAlertDialog);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Window window = mExitAlertDialog.getWindow();

        window.setContentView(R.layout.pa_dialog);

        View dialogView = window.findViewById(R.id.root);
        if (dialogView != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                dialogView.setBackground(BackgroundUtil
                        .getCommonBackgroundDrawable(getActivity()));
            } else {
                dialogView.setBackgroundDrawable(BackgroundUtil
                        .getCommonBackgroundDrawable(getActivity()));
            }
        }
        Button sure_button = (Button) window.findViewById(R.id.bt_sure);
        // Colours are read from PAFundVerify's static fields when the dialog is built, so later
        // changes do not restyle an open dialog.
        sure_button.setTextColor(PAFundVerify.sure_bt_font_color);
        // Alpha 0 hides the button's own background while keeping its text and click area.
        sure_button.getBackground().setAlpha(0);
        sure_button.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                JniLib1558055079.cV(this, v, 2);
            }
        });
        Button cancel_button = (Button) window.findViewById(R.id.bt_cancel);
        cancel_button.setTextColor(PAFundVerify.cancel_bt_font_color);
        cancel_button.getBackground().setAlpha(0);
        cancel_button.setOnClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                JniLib1558055079.cV(this, v, 3);
            }
        });
        TextView dialog_title = (TextView) window
                .findViewById(R.id.pa_dialog_title);
        dialog_title.setTextColor(PAFundVerify.title_font_color);
        TextView dialog_content = (TextView) window
                .findViewById(R.id.pa_dialog_content);
        // Fixed prompt asking the user to confirm quitting this operation; the title and the
        // content both use title_font_color.
        dialog_content.setText("您确定退出本次操作吗？");
        dialog_content.setTextColor(PAFundVerify.title_font_color);
    }

    protected void exit() {
        JniLib1558055079.cV(this, 7);
    }

    /**
     * These getters cast the returned object to the declared drawable type, so an object of
     * another type throws ClassCastException here.
     */
    protected GradientDrawable getButtonActiveBackgrouDrawable() {
        return (GradientDrawable) JniLib1558055079.cL(this, 8);
    }

    protected GradientDrawable getButtonDisableBackgroundDrawable() {
        return (GradientDrawable) JniLib1558055079.cL(this, 9);
    }

    protected GradientDrawable getEidtTextBackgroundDrawable() {
        return (GradientDrawable) JniLib1558055079.cL(this, 10);
    }

    protected Drawable getPasswordDrawable() {
        return (Drawable) JniLib1558055079.cL(this, 11);
    }

    protected Drawable getPhoneDrawable() {
        return (Drawable) JniLib1558055079.cL(this, 12);
    }

    protected Drawable getTokenDrawable() {
        return (Drawable) JniLib1558055079.cL(this, 13);
    }

    protected void hideLock() {
        JniLib1558055079.cV(this, 15);
    }

    /**
     * Fragment has no onBackPressed to override, so this runs only when some caller, such as the
     * host activity, invokes it explicitly.
     */
    public void onBackPressed() {
        JniLib1558055079.cV(this, 16);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        VdsAgent.onFragmentHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        VdsAgent.onFragmentPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        VdsAgent.onFragmentResume(this);
    }

    protected void showLock() {
        JniLib1558055079.cV(this, 17);
    }
}
