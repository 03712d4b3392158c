/*
 * Validates whole strings against fixed patterns. A null input always fails.
 */
package com.belrovio;

import java.util.regex.Pattern;

public class RegexUtil {

    /**
     * 11位手机号，1开头，第二位3-9
     */
    public static boolean checkMobile(String mobile) {
        // Pattern.matches already requires a full match, so the anchors add nothing.
        return mobile != null && Pattern.matches("^1[3-9]\\d{9}$", mobile);
    }

    /**
     * 密码：6-16位字母或数字
     */
    public static boolean isPwd(String pwd) {
        return pwd != null && Pattern.matches("^[A-Za-z0-9]{6,16}$", pwd);
    }
}
