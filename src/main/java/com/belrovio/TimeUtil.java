/*
 * Formats seconds as hours:minutes:seconds, so 3725 gives 01:02:05. Hours are not capped.
 */
package com.belrovio;

import java.util.Locale;

public class TimeUtil {

    /**
     * 秒数格式化为 时:分:秒
     */
    public static String formatTime(long seconds) {
        return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }
}
