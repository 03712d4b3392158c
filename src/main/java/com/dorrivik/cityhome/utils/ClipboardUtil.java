/*
 * Wraps the system ClipboardManager in a static instance built by init. The instance keeps the
 * application context rather than whatever context was passed in.
 */
package com.dorrivik.cityhome.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * 剪贴板：App 启动时 init，之后 getInstance 复制文字
 */
public class ClipboardUtil {

    private static ClipboardUtil instance;

    private final ClipboardManager mClipboardManager;

    public static void init(Context context) {
        // Calling init again replaces the instance.
        instance = new ClipboardUtil(context.getApplicationContext());
    }

    /**
     * Null until init has run.
     */
    public static ClipboardUtil getInstance() {
        return instance;
    }

    private ClipboardUtil(Context context) {
        mClipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    public void copyText(String label, String text) {
        // Replaces the current primary clip. The label is the user-visible description of the
        // copied text.
        mClipboardManager.setPrimaryClip(ClipData.newPlainText(label, text));
    }
}
