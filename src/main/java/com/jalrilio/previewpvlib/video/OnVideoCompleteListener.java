/*
 * Called with no arguments by CustomVideoView when playback finishes.
 */
package com.jalrilio.previewpvlib.video;

/**
 * 视频播放完成监听回调
 */
public interface OnVideoCompleteListener {
    void complete();
}
