/*
 * Saves a remote image or a GIF to the gallery off the main thread and reports the outcome with a
 * toast. Each method wraps the URL in a one-item Observable and does the blocking fetch and write
 * on the IO scheduler. Any exception becomes false through onErrorReturnItem. The result then
 * switches to the main thread, which shows either a message naming FileUtils.APP_TEMP_FOLDER_PATH
 * or the save_fail string.
 */
package com.dorrivik.cityhome.utils

import android.content.Context
import android.graphics.Bitmap

import com.bumptech.glide.Glide
import com.belrovio.FileUtils
import com.hjq.toast.ToastUtils
import com.dorrivik.cityhome.R

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * @des 保存bitmap工具类
 */
class SaveBitmapUtils {
  companion object {
    fun save(context: Context, url: String) {
      // Glide's submit().get() blocks until the bitmap arrives, so this step depends on
      // subscribeOn placing the chain on the IO scheduler.
      Observable.just(url)
          .map { url -> Glide.with(context).asBitmap().load(url).submit().get() }
          .map { t -> FileUtils.saveImageToGallery(context, t) }
          .onErrorReturnItem(false)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe { t ->
            if (t) {
              ToastUtils.showShort("图片已保存至${FileUtils.APP_TEMP_FOLDER_PATH}文件夹")
            } else {
              ToastUtils.showShort(context.getString(R.string.save_fail))
            }

          }
    }

    fun saveGif(context: Context, url: String) {
      Observable.just(url)
          .map { t -> FileUtils.saveGifFile(context, t) }
          .onErrorReturnItem(false)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe { t ->
            if (t) {
              ToastUtils.showShort("图片已保存至${FileUtils.APP_TEMP_FOLDER_PATH}文件夹")
            } else {
              ToastUtils.showShort(context.getString(R.string.save_fail))
            }

          }
    }
  }
}
