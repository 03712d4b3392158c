/*
 * Takes a preview frame from a local video file or a network video URL with
 * MediaMetadataRetriever. When no frame can be extracted, both methods fall back to decoding the
 * holder_photo resource.
 */
package com.dorrivik.cityhome.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever

import com.belrovio.Utils
import com.dorrivik.cityhome.R

import java.util.HashMap

/**
 * @des 获取视频封面图
 */
object VideoCoverUtils {
  /**
   * 本地视频路径
   */
  fun getLocalVideoThumb(path: String): Bitmap {
    val mediaMetadataRetriever = MediaMetadataRetriever()
    try {
      mediaMetadataRetriever.setDataSource(path)
      // frameAtTime without arguments asks for a frame near the start; a null frame selects the
      // placeholder bitmap instead.
      return mediaMetadataRetriever.frameAtTime
          ?: BitmapFactory.decodeResource(Utils.getApp().resources, R.mipmap.holder_photo)
    } finally {
      // Being in finally, release also runs when setDataSource throws, and the exception still
      // propagates to the caller.
      mediaMetadataRetriever.release()
    }
  }

  /**
   * 网络视频路径
   */
  fun getNetVideoThumb(url: String): Bitmap {
    val mediaMetadataRetriever = MediaMetadataRetriever()
    try {
      //根据url获取缩略图
      mediaMetadataRetriever.setDataSource(url, HashMap<String, String>())
      return mediaMetadataRetriever.frameAtTime
          ?: BitmapFactory.decodeResource(Utils.getApp().resources, R.mipmap.holder_photo)
    } finally {
      mediaMetadataRetriever.release()
    }
  }
}
