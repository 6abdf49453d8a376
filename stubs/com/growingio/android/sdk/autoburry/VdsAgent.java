// Stand-in for GrowingIO's auto-tracking agent (an analytics service: plain): it tracks nothing.
package com.growingio.android.sdk.autoburry;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.view.View;

public class VdsAgent {
    public static void showDialog(Dialog dialog) {
    }

    public static void onClick(Object listener, View view) {
    }

    public static void onFragmentHiddenChanged(Fragment fragment, boolean hidden) {
    }

    public static void onFragmentPause(Fragment fragment) {
    }

    public static void onFragmentResume(Fragment fragment) {
    }
}
