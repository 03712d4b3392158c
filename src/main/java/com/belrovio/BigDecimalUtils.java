/*
 * Does decimal arithmetic on number strings with BigDecimal and formats the results.
 */
package com.belrovio;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * 金额计算，避免浮点误差
 */
public class BigDecimalUtils {

    public static String add(String v1, String v2) {
        return new BigDecimal(v1).add(new BigDecimal(v2)).toString();
    }

    public static String multiply(String v1, String v2) {
        return new BigDecimal(v1).multiply(new BigDecimal(v2)).toString();
    }

    /**
     * 保留两位小数
     */
    public static String divide(String v1, String v2) {
        // Rounds half up to two places, so 10 / 3 gives 3.33 and 2 / 3 gives 0.67. A zero divisor
        // throws ArithmeticException.
        return new BigDecimal(v1).divide(new BigDecimal(v2), 2, RoundingMode.HALF_UP).toString();
    }

    public static BigDecimal format(float value, int scale) {
        // Goes through Float.toString, so 0.1f becomes 0.1 rather than the float's exact binary
        // value.
        return new BigDecimal(Float.toString(value)).setScale(scale, RoundingMode.HALF_UP);
    }

    public static String formatDouble(double value, String pattern) {
        return new DecimalFormat(pattern).format(value);
    }
}
