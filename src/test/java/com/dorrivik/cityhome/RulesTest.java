/*
 * Plain JUnit checks, with no Android runtime, of BigDecimalUtils money arithmetic and formatting
 * and of RegexUtil's phone and password rules, each with accepted and rejected samples.
 */
package com.dorrivik.cityhome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belrovio.BigDecimalUtils;
import com.belrovio.RegexUtil;

import org.junit.Test;

public class RulesTest {

    @Test
    public void moneyArithmeticIsExact() {
        assertEquals("0.3", BigDecimalUtils.add("0.1", "0.2"));
        assertEquals("5.5", BigDecimalUtils.add("15.5", "-10"));
        assertEquals("38.40", BigDecimalUtils.multiply("12.80", "3"));
        // 1234 / 1000.0 is 1.234, which comes back as 1.23 with two decimal places.
        assertEquals("1.23", BigDecimalUtils.divide("1234", "1000.0"));
        assertEquals("66.67", BigDecimalUtils.format(200f / 3, 2).toString());
        assertEquals("403.80", BigDecimalUtils.formatDouble(403.8, ".00"));
    }

    @Test
    public void phoneRule() {
        assertTrue(RegexUtil.checkMobile("13800000000"));
        assertTrue(RegexUtil.checkMobile("19912345678"));
        // Rejected inputs are empty, 10 digits, 12 digits, a second digit of 2, a first digit of
        // 2, a letter and null. Null must give false rather than throw.
        for (String phone : new String[]{"", "1380000000", "138000000000", "12800000000", "23800000000", "1380000000a", null}) {
            assertFalse(phone, RegexUtil.checkMobile(phone));
        }
    }

    @Test
    public void passwordRule() {
        assertTrue(RegexUtil.isPwd("abc123"));
        assertTrue(RegexUtil.isPwd("A1234567890bcdef"));
        // 6 and 16 characters pass; 5 and 17 fail, as do a space, an underscore, empty and null.
        for (String pwd : new String[]{"", "abc12", "A1234567890bcdefg", "abc 123", "abc_123", null}) {
            assertFalse(pwd, RegexUtil.isPwd(pwd));
        }
    }
}
