// Stand-in for ToastUtils (com.hjq.toast), written from the app's calls.
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/** Shows a real Toast from any thread; empty text shows nothing. */
public final class ToastUtils {
    private static Application sApplication;

    private ToastUtils() {
    }

    public static void init(Application application) {
        sApplication = application;
    }

    public static void show(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showShort(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showLong(CharSequence text) {
        show(text, Toast.LENGTH_LONG);
    }

    private static void show(CharSequence text, int duration) {
        if (sApplication == null) throw new IllegalStateException("ToastUtils.init was not called");
        if (TextUtils.isEmpty(text)) return;
        // A plain system toast in this stub; the library shows its own styled toast view.
        Runnable toast = () -> Toast.makeText(sApplication, text, duration).show();
        if (Looper.myLooper() == Looper.getMainLooper()) toast.run(); else new Handler(Looper.getMainLooper()).post(toast);
    }
}
