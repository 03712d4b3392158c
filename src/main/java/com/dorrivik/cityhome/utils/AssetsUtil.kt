package com.dorrivik.cityhome.utils

import android.content.Context
import java.io.IOException

/**
 * 读取 assets 下的文本文件
 */
object AssetsUtil {

    // The whole file as UTF-8 text; "" when it can't be read.
    fun getFromAssets(context: Context, fileName: String): String {
        return try {
            context.assets.open(fileName).use { String(it.readBytes(), Charsets.UTF_8) }
        } catch (e: IOException) {
            e.printStackTrace()
            ""
        }
    }
}
