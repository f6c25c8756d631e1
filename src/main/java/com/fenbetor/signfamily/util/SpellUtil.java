/*
 * Checks whether search text is entirely Latin letters or entirely Chinese characters. Null, empty
 * or mixed text fails both checks.
 */
package com.fenbetor.signfamily.util;

/**
 * 输入文字类型判断（城市搜索）
 */
public class SpellUtil {

    /**
     * 是否全为英文字母
     */
    public static boolean isLetters(String text) {
        return text != null && text.matches("^[A-Za-z]+$");
    }

    /**
     * 是否全为汉字
     */
    public static boolean isChineseText(String text) {
        // The range matches the basic CJK ideograph block only, so punctuation, digits or rarer
        // characters make the check return false.
        return text != null && text.matches("^[\\u4e00-\\u9fa5]+$");
    }
}
