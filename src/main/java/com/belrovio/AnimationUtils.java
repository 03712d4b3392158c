/*
 * Fades or scales views in and out with Android's property animators. Both show paths make the
 * view VISIBLE before animating.
 */
package com.belrovio;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public class AnimationUtils {

    /**
     * 渐显/渐隐，结束后显示或隐藏
     */
    public static void toggleAlphaAnim(final View view, final boolean show) {
        // Cancelling first stops an earlier fade-out, so its end action cannot hide the view after
        // a new show starts.
        view.animate().cancel();
        if (show) {
            view.setAlpha(0f);
            view.setVisibility(View.VISIBLE);
            // Clears any listener left on the view's shared animator from earlier use.
            view.animate().alpha(1f).setDuration(200).setListener(null);
        } else {
            view.animate().alpha(0f).setDuration(200).withEndAction(() -> view.setVisibility(View.GONE));
        }
    }

    /**
     * 从小放大显示
     */
    public static void scaleInAnim(View view, Animator.AnimatorListener listener) {
        view.setVisibility(View.VISIBLE);
        AnimatorSet set = new AnimatorSet();
        // Both axes grow from 0 together, so the view expands from its pivot.
        set.playTogether(ObjectAnimator.ofFloat(view, "scaleX", 0f, 1f),
                ObjectAnimator.ofFloat(view, "scaleY", 0f, 1f));
        set.setDuration(300);
        if (listener != null) {
            set.addListener(listener);
        }
        set.start();
    }
}
