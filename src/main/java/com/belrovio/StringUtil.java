/*
 * Null or whitespace-only text, such as " ", counts as empty.
 */
package com.belrovio;

public class StringUtil {

    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }
}
