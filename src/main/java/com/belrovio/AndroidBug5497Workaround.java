/*
 * Resizes an activity's content view to the visible window area, so a full-screen layout shrinks
 * when the soft keyboard shows. Each assistActivity call builds an instance that registers itself
 * as a global layout listener on the first child of the content frame. That registration is what
 * keeps the instance reachable. On each layout pass the listener compares the visible frame with
 * the last value it applied, and it changes the child's layout height only when that value
 * differs.
 */
package com.belrovio;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 全屏时软键盘弹出遮挡输入框：按可见区域调整内容高度
 */
public class AndroidBug5497Workaround {
    private final View mChildOfContent;
    private final FrameLayout.LayoutParams frameLayoutParams;
    private final boolean followVisibleBottom;
    /**
     * Holds the last bottom edge or height that was applied. It starts at 0, so the first pass
     * with a non-zero frame always resizes.
     */
    private int usableHeightPrevious;

    public static void assistActivity(Activity activity) {
        new AndroidBug5497Workaround(activity, false);
    }

    /**
     * With followVisibleBottom the content ends where the visible frame does: above the keyboard
     * when it shows, else above the navigation buttons.
     */
    public static void assistActivity(Activity activity, boolean followVisibleBottom) {
        new AndroidBug5497Workaround(activity, followVisibleBottom);
    }

    private AndroidBug5497Workaround(Activity activity, boolean followVisibleBottom) {
        this.followVisibleBottom = followVisibleBottom;
        FrameLayout content = activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        // The layout params are read after this line, but the listener only runs on a later layout
        // pass, so the field is set before the listener first uses it.
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(this::possiblyResizeChildOfContent);
        frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
    }

    private void possiblyResizeChildOfContent() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        if (followVisibleBottom) {
            if (r.bottom > 0 && r.bottom != usableHeightPrevious) {
                frameLayoutParams.height = r.bottom;
                mChildOfContent.requestLayout();
                usableHeightPrevious = r.bottom;
            }
            return;
        }
        int usableHeightNow = r.bottom - r.top;
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // Example: with a 2000 px root and 1200 px visible, the 800 px difference exceeds a
            // quarter (500), so the height becomes 1200. A 100 px difference counts as no keyboard
            // and restores 2000.
            frameLayoutParams.height = heightDifference > usableHeightSansKeyboard / 4
                    ? usableHeightSansKeyboard - heightDifference : usableHeightSansKeyboard;
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }
}
