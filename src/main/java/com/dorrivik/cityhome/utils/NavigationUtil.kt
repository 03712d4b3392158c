/*
 * Builds a route URI for one of three map apps and opens it only in that app. open checks that the
 * package can handle the URI and shows an install prompt otherwise.
 */
package com.dorrivik.cityhome.utils

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.belrovio.ToastUtils

/**
 * 调起地图应用导航到目的地；没装该应用时提示
 */
object NavigationUtil {

    // 高德地图，GCJ-02 坐标
    fun gaoDe(context: Context, lon: String, lat: String, site: String) {
        // Uri.encode keeps spaces, & and | in the place name from breaking the query.
        open(context, "com.autonavi.minimap", "高德地图",
            "amapuri://route/plan/?dlat=$lat&dlon=$lon&dname=${Uri.encode(site)}&dev=0&t=0")
    }

    // 百度地图，BD-09 坐标
    fun goToBaiduActivity(context: Context, site: String, lat: String, lon: String) {
        // Arguments come as site, lat, lon here, unlike gaoDe's lon, lat, site.
        open(context, "com.baidu.BaiduMap", "百度地图",
            "baidumap://map/direction?destination=latlng:$lat,$lon|name:${Uri.encode(site)}&coord_type=bd09ll&mode=driving")
    }

    // 腾讯地图，GCJ-02 坐标
    fun gotoTengxun(context: Context, site: String, lat: String, lon: String) {
        open(context, "com.tencent.map", "腾讯地图",
            "qqmap://map/routeplan?type=drive&to=${Uri.encode(site)}&tocoord=$lat,$lon")
    }

    private fun open(context: Context, packageName: String, appName: String, uri: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage(packageName)
        // Because the package is set, resolveActivity returns null when that app cannot handle the
        // URI.
        if (intent.resolveActivity(context.packageManager) == null) {
            ToastUtils.showShort("请先安装$appName")
            return
        }
        context.startActivity(intent)
    }
}
