/*
 * Application entry point that, on process start, initializes the key-value store, toast,
 * preference, utility and clipboard helpers with the application context, then registers
 * Glide-based image loaders for zoom preview and the grid picker.
 */
package com.dorrivik.cityhome

import android.content.Context
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication
import com.bilibili.boxing.BoxingMediaLoader
import com.bilibili.boxing.loader.IBoxingMediaLoader
import com.belrovio.Utils
import com.jalrilio.previewpvlib.ZoomMediaLoader
import com.jalrilio.previewpvlib.loader.GlideImageLoader
import com.jalrilio.previewpvlib.loader.IZoomMediaLoader
import com.hjq.toast.ToastUtils
import com.dorrivik.cityhome.utils.BoxingGlideLoader
import com.dorrivik.cityhome.utils.ClipboardUtil
import com.dorrivik.cityhome.utils.PreferenceTool
import com.tencent.mmkv.MMKV

/**
 * 描述：应用App
 */
class App : MultiDexApplication() {
    private var isInitPush: Boolean = false

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Runs in attachBaseContext so secondary dex files are installed before onCreate touches
        // any class from them.
        MultiDex.install(base)
    }

    override fun onCreate() {
        super.onCreate();
        MMKV.initialize(this)  // MMKV数据初始化
        ToastUtils.init(this)
        PreferenceTool.init(this)
        Utils.init(this)
        ClipboardUtil.init(this)
        ZoomMediaLoader.getInstance().init(GlideImageLoader()) //控件放大预览注册
        BoxingMediaLoader.getInstance().init(BoxingGlideLoader())//九宫格图片加载
    }


}
