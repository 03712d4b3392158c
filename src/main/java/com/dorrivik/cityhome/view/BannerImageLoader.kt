/*
 * Banner image loader that turns each slide's path into a string and hands it to GlideHelper for a
 * center-cropped load into the ImageView.
 */
package com.dorrivik.cityhome.view

import android.content.Context
import android.widget.ImageView

import com.dorrivik.cityhome.utils.GlideHelper
import com.youth.banner.loader.ImageLoader

/**
 * @des 图片展示工具类
 */
class BannerImageLoader : ImageLoader() {
  override fun displayImage(context: Context?, path: Any?, imageView: ImageView?) {
     GlideHelper.loadWithCenterCrop(context, path.toString(), imageView)
  }
}
