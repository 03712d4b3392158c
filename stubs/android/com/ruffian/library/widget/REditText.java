// Stand-in for REditText (com.ruffian.library.widget), written from the app's calls.
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/** A plain EditText whose layout attributes may give it a rounded, bordered background. */
public class REditText extends EditText {
    public REditText(Context context) {
        super(context);
    }

    public REditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        RHelper.apply(this, attrs);
    }
}
