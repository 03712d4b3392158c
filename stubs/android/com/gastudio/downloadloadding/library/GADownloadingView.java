// Stand-in for GADownloadingView (com.gastudio.downloadloadding.library), written from the app's calls.
package com.gastudio.downloadloadding.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * A horizontal progress bar for a download: running (no percent yet) after performAnimation, the
 * percent after updateProgress, full after releaseAnimation, empty again after onFail.
 */
public class GADownloadingView extends ProgressBar {
    public GADownloadingView(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setMax(100);
    }

    public void performAnimation() {
        setProgress(0);
        setIndeterminate(true);
    }

    public void updateProgress(int progress) {
        setIndeterminate(false);
        setProgress(progress);
    }

    public void releaseAnimation() {
        setIndeterminate(false);
        setProgress(100);
    }

    public void onFail() {
        setIndeterminate(false);
        setProgress(0);
    }
}
