/*
 * Hex digest and character helpers over MessageDigest. string2MD5 digests a string's chars and
 * prints each digest byte as two lower-case hex digits; encode digests raw bytes and maps each
 * half-byte through the str table, and getMD5 feeds encode a string's default-charset bytes. Each
 * digest method logs and returns a fallback, an empty string or null, when
 * MessageDigest.getInstance fails.
 */
package com.belrovio;

import java.security.MessageDigest;

public class MD5Tool {
    /**
     * 对字符串做摘要并转为十六进制字符串
     *
     * @param clearword
     *            需要进行处理的语句
     * @return 处理后的字符串
     */
    public static String string2MD5(String clearword) {

        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("");
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
            return "";
        }

        char[] clearwordArr = clearword.toCharArray();
        byte[] bytes = new byte[clearwordArr.length];
        for (int i = 0; i < clearwordArr.length; i++) {
            bytes[i] = (byte) clearwordArr[i];
        }
        byte[] md5bts = digest.digest(bytes);

        StringBuffer md5String = new StringBuffer();
        for (int i = 0; i < md5bts.length; i++) {
            // Masking turns the signed byte into 0 to 255, and the leading 0 keeps two digits, so
            // 10 gives 0a, not a.
            int tmp = (md5bts[i]) & 0xff;
            if (tmp < 16)
                md5String.append("0");
            md5String.append(Integer.toHexString(tmp));
        }
        return md5String.toString();
    }

    /**
     * 字符串中每个字符与116做按位异或转换
     *
     * @param token
     *            需要进行转换的语句
     * @return 转换后的字符串
     */
    public static String convertMD5(String token) {

        char[] arrT = token.toCharArray();
        for (int i = 0; i < arrT.length; i++) {
            // XOR with 116 is its own inverse: convertMD5(convertMD5(s)) equals s.
            arrT[i] = (char) (arrT[i] ^ 116);
        }
        return new String(arrT);
    }

    final private static char str[] = {};

    public static String encode(byte[] bytes) {
        try {
            MessageDigest digest = java.security.MessageDigest
                    .getInstance("");
            digest.update(bytes);
            byte bytes2[] = digest.digest();
            int j = 0;
            char chars[] = new char[32];

            for (int i = 0; i < 16; i++) {
                byte b = bytes2[i];
                chars[j++] = str[(b >>> 4) & 0xf];
                chars[j++] = str[b & 0xf];
            }
            String result = new String(chars);
            return result;
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
            return null;
        }
    }

    public static String getMD5(String val) {
        // A null or empty value returns an empty string without digesting.
        return (val != null && !"".equals(val)) ? encode(val.getBytes()) : "";
    }
}
