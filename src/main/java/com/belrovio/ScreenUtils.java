/*
 * Two Activity display helpers: one hides the status and navigation bars through decor-view flags,
 * and the other classifies the screen by its height-to-width ratio.
 */
package com.belrovio;

import android.app.Activity;
import android.view.View;
import android.view.Window;

public class ScreenUtils {

    /**
     * 隐藏导航栏-全屏显示
     *
     * @param activity
     */
    public static void hideNavigationBarFullScreen(Activity activity) {
        Window window = activity.getWindow();

        // 使屏幕全屏时底部的导航按钮隐藏,此方法对kitkat以下的android版本无效
        View decorView = window.getDecorView();
        // IMMERSIVE_STICKY lets a swipe show the bars briefly before they hide again, and
        // LAYOUT_STABLE keeps the layout from shifting as they do.
        int uiFlags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        decorView.setSystemUiVisibility(uiFlags);
    }

    /**
     * 判断手机是否是全面屏
     *
     * @param activity Activity
     * @return boolean
     */
    public static boolean checkIfAllFullScreen(Activity activity) {
        float marginRate;
        float heightPixels = DensityUtil.getScreenHeight(activity);
        float widthPixels = DensityUtil.getScreenWidth(activity);
        // Example: 2340/1080 is about 2.17 and gives true, while 1920/1080 is about 1.78 and gives
        // false; in landscape the ratio is under 1, so the result is false.
        marginRate = heightPixels / widthPixels;
        return marginRate >= 1.8;
    }
}
