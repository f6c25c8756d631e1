// Stand-in for AndroidPicker's cn.qqtheme.framework.util.DateUtils (not served by any registry
// here): only fillZero, which the app's pickers use for two-digit hours, minutes and numbers.
package cn.qqtheme.framework.util;

public class DateUtils {

    /** 5 becomes "05"; numbers of two or more digits are unchanged. */
    public static String fillZero(int number) {
        return number < 10 ? "0" + number : String.valueOf(number);
    }
}
