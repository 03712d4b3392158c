// Stand-in for the R widget library (com.ruffian.library.widget), written from the app's calls: the background part its views share.
package com.ruffian.library.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * Gives an R* view a rounded, bordered background from the layout's app:background_normal,
 * app:corner_radius, app:border_width_normal and app:border_color_normal, when the app's
 * resources declare those attributes; otherwise the view keeps its plain background.
 */
final class RHelper {
    private RHelper() {
    }

    static void apply(View view, AttributeSet attrs) {
        if (attrs == null) return;
        int background = color(view, attrs, "background_normal");
        float borderWidth = dimen(view, attrs, "border_width_normal");
        if (background == 0 && borderWidth == 0) return;
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(background);
        drawable.setCornerRadius(dimen(view, attrs, "corner_radius"));
        if (borderWidth > 0) drawable.setStroke((int) borderWidth, color(view, attrs, "border_color_normal"));
        view.setBackground(drawable);
    }

    private static int color(View view, AttributeSet attrs, String name) {
        TypedArray array = obtain(view, attrs, name);
        if (array == null) return 0;
        int value = array.getColor(0, 0);
        array.recycle();
        return value;
    }

    private static float dimen(View view, AttributeSet attrs, String name) {
        TypedArray array = obtain(view, attrs, name);
        if (array == null) return 0;
        float value = array.getDimension(0, 0);
        array.recycle();
        return value;
    }

    /** Null when the app's resources declare no attribute of that name. */
    private static TypedArray obtain(View view, AttributeSet attrs, String name) {
        Context context = view.getContext();
        int id = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        return id == 0 ? null : context.obtainStyledAttributes(attrs, new int[] {id});
    }
}
