/*
 * Reads this app's version code from PackageManager and asks the WeChat SDK whether WeChat is
 * installed.
 */
package com.dorrivik.cityhome.utils

import android.content.Context

import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * 应用信息：本应用版本号、是否装了微信
 */
object ApkUtils {

    /**
     * versionCode is deprecated in favour of longVersionCode, hence the suppression.
     */
    @Suppress("DEPRECATION")
    fun getVersionCode(context: Context): Int {
        return context.packageManager.getPackageInfo(context.packageName, 0).versionCode
    }

    /** 微信 SDK 的安装检查（含签名校验） */
    fun isInstallWechat(context: Context): Boolean {
        return WXAPIFactory.createWXAPI(context, null).isWXAppInstalled
    }
}
