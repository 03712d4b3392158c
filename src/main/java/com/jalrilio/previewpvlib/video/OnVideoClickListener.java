package com.jalrilio.previewpvlib.video;

/**
 * 视频单击监听回调
 */
public interface OnVideoClickListener {
    /**
     * 视频单击回调
     * @param isShow 是否显示底部控制视图
     */
    void onClick(Boolean isShow);
}
