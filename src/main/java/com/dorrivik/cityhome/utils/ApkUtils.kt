package com.dorrivik.cityhome.utils

import android.content.Context
import android.content.pm.PackageManager

/**
 * 应用信息：本应用版本号、是否装了微信
 */
object ApkUtils {

    @Suppress("DEPRECATION")
    fun getVersionCode(context: Context): Int {
        return context.packageManager.getPackageInfo(context.packageName, 0).versionCode
    }

    fun isInstallWechat(context: Context): Boolean {
        return try {
            context.packageManager.getPackageInfo("com.tencent.mm", 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}
