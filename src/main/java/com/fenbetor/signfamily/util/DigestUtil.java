/*
 * Turns a string into its MD5 digest and writes it as lowercase hex, two characters per byte. The
 * result is always 32 characters long.
 */
package com.fenbetor.signfamily.util;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 密码摘要：MD5，十六进制小写。注册、登录、修改密码都用它，存下的和输入的才能比对。
 */
public class DigestUtil {

    private static final char[] HEX = "0123456789abcdef".toCharArray();

    public static String digest(String text) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // Encoding as UTF-8 fixes the bytes, so the same text gives the same digest on every
            // device.
            byte[] bytes = md.digest(text.getBytes(Charset.forName("UTF-8")));
            char[] out = new char[bytes.length * 2];
            for (int i = 0; i < bytes.length; i++) {
                // The shift and the mask pick out the high nibble. The mask is needed because
                // bytes are signed: 0xAB is -85, and -85 >> 4 is -6, but -6 & 0x0f is 10, which
                // gives 'a'.
                out[i * 2] = HEX[(bytes[i] >> 4) & 0x0f];
                out[i * 2 + 1] = HEX[bytes[i] & 0x0f];
            }
            return new String(out);
        } catch (NoSuchAlgorithmException e) {
            // MD5 is a standard algorithm on Java platforms, so this is treated as an impossible
            // state rather than a checked error.
            throw new IllegalStateException(e);
        }
    }
}
