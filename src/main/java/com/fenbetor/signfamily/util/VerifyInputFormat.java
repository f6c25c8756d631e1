/*
 * Checks phone numbers with a pattern and 18-digit ID card numbers with a pattern plus a check
 * character. The check character comes from a weighted digit sum modulo 11.
 */
package com.fenbetor.signfamily.util;

import android.text.TextUtils;

/**
 * 输入格式校验
 */
public class VerifyInputFormat {

    /**
     * One weight for each of the first 17 digits; position matters.
     */
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] ID_CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * 手机号：11位，1开头，第二位3-9
     */
    public static boolean isValidPhone(String phone) {
        return !TextUtils.isEmpty(phone) && phone.matches("^1[3-9]\\d{9}$");
    }

    /**
     * 身份证号：18位，前17位数字，最后一位为校验码
     */
    public static boolean isValidIdCard(String idCard) {
        if (TextUtils.isEmpty(idCard)) {
            return false;
        }
        if (!idCard.matches("^\\d{17}[0-9Xx]$")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            // charAt(i) - '0' turns a digit character into its value. The pattern check above
            // ensures all 17 are digits.
            sum += (idCard.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        // The remainder picks the expected last character. For example, a sum of 189 gives 189 %
        // 11 = 2, so the number must end in 'X'. Uppercasing the last character means 'x' is
        // accepted as well.
        return Character.toUpperCase(idCard.charAt(17)) == ID_CHECK_CODES[sum % 11];
    }
}
