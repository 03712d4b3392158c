/*
 * Adjusts system bar appearance on an activity's window.
 */
package com.belrovio;

import android.app.Activity;
import android.view.View;

public class StatusBarUtils {

    /**
     * 状态栏浅色背景、深色文字
     */
    public static void setStatusBarLightMode(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // ORing keeps the system UI flags already set and adds dark status bar icons.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static void setNavigationBarColor(Activity activity, int color) {
        activity.getWindow().setNavigationBarColor(color);
    }
}
