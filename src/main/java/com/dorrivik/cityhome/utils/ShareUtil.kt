/*
 * Shares a link card through the social share SDK. share builds a web item from the URL, a fixed
 * title, the caller's description and the app logo as thumbnail. It then sends the item to the
 * chosen platform, with this singleton registered to receive the start, result, error and cancel
 * callbacks.
 */
package com.dorrivik.cityhome.utils

import android.app.Activity

import com.dorrivik.cityhome.R
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb

object ShareUtil : UMShareListener {
  fun share(activity: Activity, url: String, description: String, share_media: SHARE_MEDIA) {
    val web = UMWeb(url)
    web.title = "同城安家"//标题
    web.description = description//描述
    web.setThumb(UMImage(activity, R.mipmap.logo))
    ShareAction(activity)
        .setPlatform(share_media)
        .withMedia(web)
        .setCallback(this)
        .share()
  }

  override fun onCancel(platform: SHARE_MEDIA?) {
  }

  override fun onError(platform: SHARE_MEDIA?, t: Throwable?) {


  }

  override fun onResult(platform: SHARE_MEDIA?) {

  }

  override fun onStart(platform: SHARE_MEDIA?) {

  }
}
