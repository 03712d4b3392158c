/*
 * Applies the shared keyboard workaround in the mode where content height follows the visible
 * frame's bottom edge.
 */
package com.dorrivik.cityhome.utils;

import android.app.Activity;

import com.belrovio.AndroidBug5497Workaround;

/**
 * 软键盘弹出遮挡输入框：内容高度跟随可见区域的底边，键盘和底部虚拟按键都不遮挡内容
 */
public class AndroidBug5497WorkaroundWithBtn {

    public static void assistActivity(Activity activity) {
        AndroidBug5497Workaround.assistActivity(activity, true);
    }
}
