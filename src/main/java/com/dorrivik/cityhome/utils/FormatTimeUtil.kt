/*
 * Turns a remaining time into a day-prefixed clock string.
 */
package com.dorrivik.cityhome.utils

import java.util.Locale

/**
 * 倒计时格式化
 */
object FormatTimeUtil {

    /**
     * 毫秒转成 "天:时:分:秒"，如 90061000 为 "1:01:01:01"；负数按 0 算
     */
    fun formatLongToTimeStr(millis: Long): String {
        // Integer division drops leftover milliseconds, so 1999 ms shows as 0:00:00:01.
        val seconds = if (millis > 0) millis / 1000 else 0
        return String.format(Locale.US, "%d:%02d:%02d:%02d", seconds / 86400, seconds / 3600 % 24, seconds / 60 % 60, seconds % 60)
    }
}
