package com.fenbetor.library.util;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 医嘱频次代码转中文名称
 */
public class FreqCodeUtils {

    private static final Map<String, String> FREQ_NAMES = new HashMap<>();

    static {
        FREQ_NAMES.put("qd", "每日一次");
        FREQ_NAMES.put("bid", "每日两次");
        FREQ_NAMES.put("tid", "每日三次");
        FREQ_NAMES.put("qid", "每日四次");
        FREQ_NAMES.put("qod", "隔日一次");
        FREQ_NAMES.put("qw", "每周一次");
        FREQ_NAMES.put("biw", "每周两次");
        FREQ_NAMES.put("tiw", "每周三次");
        FREQ_NAMES.put("qh", "每小时一次");
        FREQ_NAMES.put("q2h", "每两小时一次");
        FREQ_NAMES.put("q4h", "每四小时一次");
        FREQ_NAMES.put("q6h", "每六小时一次");
        FREQ_NAMES.put("q8h", "每八小时一次");
        FREQ_NAMES.put("q12h", "每十二小时一次");
        FREQ_NAMES.put("qn", "每晚一次");
        FREQ_NAMES.put("hs", "睡前一次");
        FREQ_NAMES.put("prn", "必要时");
        FREQ_NAMES.put("st", "立即");
        FREQ_NAMES.put("stat", "立即");
        FREQ_NAMES.put("once", "一次");
    }

    /**
     * The Chinese name of a frequency code (case and surrounding blanks ignored, e.g. "BID"
     * gives 每日两次). An unknown code is returned as it is, null as "".
     */
    public static String getFreqName(String freqCode) {
        if (freqCode == null) {
            return "";
        }
        String name = FREQ_NAMES.get(freqCode.trim().toLowerCase(Locale.US));
        return name != null ? name : freqCode;
    }
}
