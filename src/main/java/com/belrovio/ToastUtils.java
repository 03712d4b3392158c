/*
 * Uses the Application from Utils, so Utils.init must run first.
 */
package com.belrovio;

import android.widget.Toast;

public class ToastUtils {

    public static void showShort(CharSequence text) {
        Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT).show();
    }
}
