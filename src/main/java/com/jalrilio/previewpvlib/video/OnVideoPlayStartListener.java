package com.jalrilio.previewpvlib.video;

/**
 * 视频开始播放监听回调
 */
public interface OnVideoPlayStartListener {
    /**
     * Called when the prepared video starts playing.
     */
    void start();
}
