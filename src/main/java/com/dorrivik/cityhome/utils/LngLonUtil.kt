/*
 * Converts map coordinates between datums with closed-form trigonometry.
 */
package com.dorrivik.cityhome.utils

import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * 坐标系转换
 */
object LngLonUtil {

    private const val X_PI = Math.PI * 3000.0 / 180.0

    /**
     * 火星坐标（GCJ-02，高德、腾讯）转百度坐标（BD-09），返回 [纬度, 经度]
     */
    fun gcj02_To_Bd09(lat: Double, lon: Double): DoubleArray {
        // lon is treated as x and lat as y, giving a radius here and an angle on the next line.
        val z = sqrt(lon * lon + lat * lat) + 0.00002 * sin(lat * X_PI)
        val theta = atan2(lat, lon) + 0.000003 * cos(lon * X_PI)
        // The result puts latitude first, matching the argument order.
        return doubleArrayOf(z * sin(theta) + 0.006, z * cos(theta) + 0.0065)
    }
}
