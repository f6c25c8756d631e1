/*
 * Date arithmetic on strings: month and day offsets formatted with a weekday, field extraction
 * from yyyy-MM-dd strings, and month counts between two dates. getMonthsSince and getMonthsBetween
 * both split each date into year, zero-based month and day through getYear, getMonth and
 * getDayOfMonth, then subtract with a day-of-month adjustment, returning -1 when the second date
 * is later. Each method builds its own SimpleDateFormat, so no formatter state is shared between
 * calls.
 */
package com.fenbetor.signfamily.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期工具
 *
 */
public class DateUtil {

    /**
     * 返回给定的日期增加给定的月份数后的日期
     * @return
     */
    public static String addMonthsToDate(int year,int month,int day,int addMonths)
            throws ParseException {
        // E appends the short weekday name in the default locale, which matches the input pattern
        // addDaysToDate expects.
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd E");
        Calendar cal= Calendar.getInstance();
        // month goes straight to Calendar.set, so it is zero-based (0 is January); Calendar.add
        // clamps the day, e.g. (2024, 0, 31, 1) gives 2024-02-29 followed by its weekday.
        cal.set(year, month, day);
        cal.add(Calendar.MONTH, addMonths);
        return sdf.format(cal.getTime());
    }

    public static int getYear(String yyyyMMdd){
        try{
            SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
            Calendar cal = sdf.getCalendar();
            // The input is parsed as yyyy-MM-dd whatever the parameter is called; unparseable text
            // returns -1.
            cal.setTime(sdf.parse(yyyyMMdd));
            return cal.get(Calendar.YEAR);
        }catch (ParseException e){
            e.printStackTrace();
            return -1;
        }
    }

    public static int getMonth(String yyyyMMdd){
        try{
            SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
            Calendar cal = sdf.getCalendar();
            cal.setTime(sdf.parse(yyyyMMdd));
            // Zero-based, as Calendar.MONTH is, so March returns 2.
            return cal.get(Calendar.MONTH);
        }catch (ParseException e){
            e.printStackTrace();
            return -1;
        }
    }

    public static int getDayOfMonth(String yyyyMMdd){
        try{
            SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
            Calendar cal = sdf.getCalendar();
            cal.setTime(sdf.parse(yyyyMMdd));
            return cal.get(Calendar.DATE);
        }catch (ParseException e){
            e.printStackTrace();
            return -1;
        }
    }

    public static String getCurrentDate(){
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
        // Today is decided in the device's default time zone.
        return sdf.format(new Date());
    }

    public static  String addDaysToDate(String date,int addDays) {
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd E");
        try {
            // The input must carry the weekday token that addMonthsToDate produces; a bare
            // 2024-03-05 fails to parse, and null is returned.
            Date date1 = sdf.parse(date);
            Calendar cal= Calendar.getInstance();
            cal.setTime(date1);
            // A negative addDays moves backwards; month and year boundaries roll over, e.g. adding
            // 1 to 2024-02-29 gives 2024-03-01.
            cal.add(Calendar.DATE,addDays);
            return sdf.format(cal.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String normalizeDate(String yyyyMMdd){
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
        try {
            // Lenient parsing normalises the text, e.g. 2024-2-5 becomes 2024-02-05 and 2024-02-30
            // rolls to 2024-03-01; unparseable input returns null.
            return sdf.format(sdf.parse(yyyyMMdd));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取指定日期距离当前相差的月数,可以精确到月的小数
     * @param yyyyMMdd
     * @return
     */
    public static float getMonthsSince(String yyyyMMdd){
        // Today goes through the same string helpers, so both dates are compared in the same
        // zero-based fields.
        String nowDate = getCurrentDate();
        int nowYear = getYear(nowDate);
        int nowMonth = getMonth(nowDate);
        int nowDayOfMonth = getDayOfMonth(nowDate);

        int givenYear = getYear(yyyyMMdd);
        int givenMonth = getMonth(yyyyMMdd);
        int givenDayOfMonth = getDayOfMonth(yyyyMMdd);

        // When years differ, the month difference may be negative and is added to twelve times the
        // year gap, e.g. given 2023-11-20 on 2024-02-10 gives 12 + (1 - 10 - 1 + 0.1) = 2.1.
        if(nowYear<givenYear)
            return -1;

        // Any leftover days past the last whole month add 0.1 as a marker, not a true fraction:
        // given 2024-03-03 on 2024-05-06 gives 2.1, and on 2024-05-03 gives 2.0.
        if(nowYear==givenYear){
            if(nowMonth>givenMonth){
                // 假如说nowDate是 月的第3天,  yyyyMMdd是 月的第6日,则当前月份应减去1,
                if(nowDayOfMonth<givenDayOfMonth)
                    return nowMonth - givenMonth -1 + 0.1f;
                // 假如说nowDate是 月的第6日,  yyyyMMdd是 月的第3日,则当前月份应减去0,
                else if(nowDayOfMonth>givenDayOfMonth)
                    return nowMonth - givenMonth + 0.1f;
                // 假如说nowDate是 月的第3日,  yyyyMMdd是 月的第3日,则当前月份应减去0,
                else
                    return nowMonth - givenMonth + 0.0f;
            }
            else if(nowMonth==givenMonth){
                // Same month: an equal or earlier day lies in the past; a later day lies in the
                // future and gives -1.
                if(nowDayOfMonth<givenDayOfMonth)
                    return -1;
                else if(nowDayOfMonth>givenDayOfMonth)
                    return 0.1f;
                else
                    return 0.0f;
            }
            else
                return -1;
        }
        else{
            // 相差的月份
            float diffMonths = (nowYear - givenYear)*12;
            // 跨年时当前月份可能小于给定月份,月份差为负数
            if(nowMonth!=givenMonth){
                // 假如说nowDate是 月的第3天,  yyyyMMdd是 月的第6日,则当前月份应减去1,
                if(nowDayOfMonth<givenDayOfMonth)
                    return diffMonths + (nowMonth - givenMonth -1 + 0.1f);
                    // 假如说nowDate是 月的第6日,  yyyyMMdd是 月的第3日,则当前月份应减去0,
                else if(nowDayOfMonth>givenDayOfMonth)
                    return diffMonths + (nowMonth - givenMonth + 0.1f);
                    // 假如说nowDate是 月的第3日,  yyyyMMdd是 月的第3日,则当前月份应减去0,
                else
                    return diffMonths + (nowMonth - givenMonth + 0.0f);
            }
            else{
                // Same month in an earlier year: given 2023-05-10 on 2024-05-06 gives 12 - 1 + 0.1
                // = 11.1.
                if(nowDayOfMonth<givenDayOfMonth)
                    return diffMonths - 1 + 0.1f;
                else if(nowDayOfMonth>givenDayOfMonth)
                    return diffMonths+0.1f;
                else
                    return diffMonths+0.0f;
            }
        }
    }


    /**
    *  计算两个YYYY-MM-DD格式的日期之间的差距,精确到月份即可
     *  （如果两个日期是同一天,则返回0,如果两个日期的日不相等,则会返回两个日期的期望得到的月份过去的月数）
    * @param date1
    * @param date2
    * @return
    */
    public static int  getMonthsBetween(String date1, String date2)
    {
        // date1 acts as now and date2 as the earlier date; only whole months are counted, with no
        // 0.1 marker, and -1 means date2 is after date1.
        int nowYear = getYear(date1);
        int nowMonth = getMonth(date1);
        int nowDayOfMonth = getDayOfMonth(date1);

        int givenYear = getYear(date2);
        int givenMonth = getMonth(date2);
        int givenDayOfMonth = getDayOfMonth(date2);

        if(nowYear<givenYear)
            return -1;

        // Same year: date1 2024-05-06 and date2 2024-03-10 give 4 - 2 - 1 = 1, since the 10th
        // hasn't come round again.
        if(nowYear==givenYear){
            if(nowMonth>givenMonth){
                // 假如说nowDate是 月的第3天,  yyyyMMdd是 月的第6日,则当前月份应减去1,
                if(nowDayOfMonth<givenDayOfMonth)
                    return  nowMonth - givenMonth -1 ;
                    // 假如说nowDate是 月的第6日,  yyyyMMdd是 月的第3日,则当前月份应减去0,
                else
                    return  nowMonth - givenMonth ;

            }
            else if(nowMonth==givenMonth)
                if(nowDayOfMonth<givenDayOfMonth)
                    return -1;
                else
                return 0;
            else
                return -1;
        }
        else {
            // 相差的月份
            int diffMonths = (nowYear - givenYear) * 12;
            // 跨年时当前月份可能小于给定月份,月份差为负数
            if (nowMonth != givenMonth)
            {
                // Across years: date1 2024-03-05 and date2 2023-12-10 give 12 + (2 - 11 - 1) = 2.
                if (nowDayOfMonth < givenDayOfMonth)
                    return diffMonths + (nowMonth - givenMonth - 1);
                    // 假如说nowDate是 月的第6日,  yyyyMMdd是 月的第3日,则当前月份应减去0,
                else
                    return diffMonths + (nowMonth - givenMonth);
            }
            else
            {
                // Same month, a year or more apart: date1 2024-05-06 and date2 2023-05-10 give 12
                // - 1 = 11.
                if (nowDayOfMonth < givenDayOfMonth)
                    return diffMonths - 1;
                else
                    return diffMonths;
            }
        }
    }
}
