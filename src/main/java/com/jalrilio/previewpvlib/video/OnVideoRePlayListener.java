package com.jalrilio.previewpvlib.video;

/**
 * 视频重新播放监听回调
 */
public interface OnVideoRePlayListener {
    /**
     * Called when the replay button has restarted the video from the beginning.
     */
    void reStart();
}
