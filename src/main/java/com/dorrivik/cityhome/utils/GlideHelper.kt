/*
 * Loads network images with Glide, varying only the placeholder, error image and crop. Each load
 * is tied to the given context's lifecycle.
 */
package com.dorrivik.cityhome.utils

import android.content.Context
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dorrivik.cityhome.R

/**
 * Glide 加载网络图片：加载中和失败时显示默认图，头像用默认头像
 */
object GlideHelper {

    // 原样加载，缩放跟随控件的 scaleType
    fun loadUrl(context: Context, url: String?, imageView: ImageView) {
        Glide.with(context).load(url).into(imageView)
    }

    // 带默认图，尺寸与缩放跟随控件
    fun loadCustomSize(context: Context, url: String?, imageView: ImageView) {
        // The same default image covers both loading and failure, so it stays until a good image
        // arrives.
        Glide.with(context).load(url)
            .apply(RequestOptions().placeholder(R.mipmap.ic_default).error(R.mipmap.ic_default))
            .into(imageView)
    }

    // Does nothing without a context or a view, as the banner loader may pass neither.
    fun loadWithCenterCrop(context: Context?, url: String?, imageView: ImageView?) {
        if (context == null || imageView == null) return
        // Unlike the other loaders, this one accepts nullable arguments and checks them first.
        Glide.with(context).load(url)
            .apply(RequestOptions().placeholder(R.mipmap.ic_default).error(R.mipmap.ic_default).centerCrop())
            .into(imageView)
    }

    /**
     * Square crop with the default avatar. loadCircleHeadView differs only in cropping to a
     * circle.
     */
    fun loadHeadView(context: Context, url: String?, imageView: ImageView) {
        Glide.with(context).load(url)
            .apply(RequestOptions().placeholder(R.mipmap.avatar_def).error(R.mipmap.avatar_def).centerCrop())
            .into(imageView)
    }

    // 圆形头像
    fun loadCircleHeadView(context: Context, url: String?, imageView: ImageView) {
        Glide.with(context).load(url)
            .apply(RequestOptions().placeholder(R.mipmap.avatar_def).error(R.mipmap.avatar_def).circleCrop())
            .into(imageView)
    }
}
