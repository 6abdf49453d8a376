/*
 * Builds fresh GradientDrawable backgrounds filled with the static color
 * PAFundVerify.main_bg_color, read at the moment each method runs, so later changes to it do not
 * alter drawables already made. Every method throws IllegalArgumentException on a null Context
 * before building anything. Each call returns a new instance.
 */
package com.pingan.bank.libs.fundverify.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import com.pingan.bank.libs.fundverify.PAFundVerify;

public class BackgroundUtil {

    /**
     * 获取背景资源
     */
    public static GradientDrawable getCommonBackgroundDrawable(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Common BackgroundDrawable Context is null !!!");
        }
        // Both gradient stops use the same color, so the result is a solid fill.
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
                new int[] {PAFundVerify.main_bg_color, PAFundVerify.main_bg_color});
        //设置圆角半径
        drawable.setCornerRadius(DisplayUtil.dip2px(context, 10));
        // Width is 1 dp converted to px; the last two arguments are a dash width and a dash gap of
        // 1 px each, so the border is drawn dashed rather than solid.
        drawable.setStroke(DisplayUtil.dip2px(context, 1), Color.parseColor("#cccccc"), 1,
                1);//设置边框颜色及宽度
        return drawable;
    }

    /**
     * 获取按钮可用状态的背景资源
     */
    public static GradientDrawable getButtonActiveBackgroundDrawable(Context context) {
        if (context == null) {
            throw new IllegalArgumentException(
                    "Button Active BackgroundDrawable Context is null !!!");
        }
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
                new int[] {PAFundVerify.main_bg_color, PAFundVerify.main_bg_color});
        //设置圆角半径
        drawable.setCornerRadius(DisplayUtil.dip2px(context, 2));
        return drawable;
    }

    /**
     * 获取按钮不可用状态的背景资源
     */
    public static GradientDrawable getButtonDisableBackgroundDrawable(Context context) {
        if (context == null) {
            throw new IllegalArgumentException(
                    "Button Disable BackgroundDrawable Context is null !!!");
        }
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
                new int[] {PAFundVerify.main_bg_color, PAFundVerify.main_bg_color});
        return drawable;
    }

    /**
     * Same plain fill as the disabled button, with no radius and no border.
     */
    public static GradientDrawable getEidtTextBackgroundDrawable(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("EidtText BackgroundDrawable Context is null !!!");
        }
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
                new int[] {PAFundVerify.main_bg_color, PAFundVerify.main_bg_color});

        return drawable;
    }
}
