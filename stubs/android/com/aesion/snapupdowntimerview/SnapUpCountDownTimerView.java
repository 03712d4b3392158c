// Stand-in for SnapUpCountDownTimerView (com.aesion.snapupdowntimerview), written from the app's calls.
package com.aesion.snapupdowntimerview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/** Shows the time left as HH:MM:SS and counts down each second to 00:00:00 once started. */
public class SnapUpCountDownTimerView extends TextView {
    private int mSeconds;
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (mSeconds > 0) {
                mSeconds--;
                show();
                postDelayed(this, 1000);
            }
        }
    };

    public SnapUpCountDownTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTime(int hour, int min, int sec) {
        mSeconds = hour * 3600 + min * 60 + sec;
        show();
    }

    public void start() {
        removeCallbacks(mTick);
        postDelayed(mTick, 1000);
    }

    private void show() {
        setText(String.format(Locale.ROOT, "%02d:%02d:%02d", mSeconds / 3600, mSeconds / 60 % 60, mSeconds % 60));
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mTick);
        super.onDetachedFromWindow();
    }
}
