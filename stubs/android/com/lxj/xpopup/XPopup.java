// Stand-in for XPopup (com.lxj.xpopup), written from the app's calls.
package com.lxj.xpopup;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;

public final class XPopup {
    private XPopup() {
    }

    public static class Builder {
        private final Context mContext;

        public Builder(Context context) {
            mContext = context;
        }

        /** A titled list at the bottom of the screen; a tap reports the row and closes it. */
        public AlertDialog asBottomList(CharSequence title, String[] data, OnSelectListener listener) {
            AlertDialog dialog = new AlertDialog.Builder(mContext)
                    .setTitle(title)
                    .setItems(data, (d, which) -> listener.onSelect(which, data[which]))
                    .create();
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            return dialog;
        }
    }

    public interface OnSelectListener {
        void onSelect(int position, String text);
    }
}
