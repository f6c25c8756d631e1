/*
 * Displays prenatal check records, one row per PrenatalCareRecord. Each field is a fixed label,
 * and the value and unit are appended only when the value is non-null, so a missing value leaves a
 * bare label. Coded fields are turned into text. Fetal movement and presentation use fixed code
 * tables. Fetal position uses the fetal_position string array loaded in the constructor.
 * Semicolon-separated multi-value fields are split onto separate lines. replaceList swaps the full
 * data set in place.
 */
package com.fenbetor.signfamily.adapter.prenatalcare;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.entity.prenatalcare.PrenatalCareRecord;
import com.fenbetor.signfamily.util.DateUtil;

import java.util.List;

public class PrenatalRecordAdapter extends BaseQuickAdapter<PrenatalCareRecord, BaseViewHolder> {

    /**
     * Indexed directly by the numeric fetal position codes stored in a record.
     */
    private final String[] fetalPositionNames;

    @Override
    protected void convert(BaseViewHolder helper, PrenatalCareRecord item) {
        bindRecord(helper, item);
    }

    public PrenatalRecordAdapter(Context mContext, List<PrenatalCareRecord> list) {
        super(R.layout.item_pranatal_record, list);
        fetalPositionNames = mContext.getResources().getStringArray(R.array.fetal_position);
    }

    protected void bindRecord(BaseViewHolder helper, PrenatalCareRecord record) {
        helper.itemView.setBackgroundResource(R.drawable.ripple_bg);
        // A null check date shows an empty string instead of going through DateUtil.
        helper.setText(R.id.tv_date, record.getJCRQ() != null ? DateUtil.normalizeDate(record.getJCRQ()) : "");
        helper.setText(R.id.tv_blood_presssure, record.getTJXY() != null ? String.format("血　压：%1$smmHg", record.getTJXY()) : "血　压：");
        helper.setText(R.id.tv_weight, record.getTJTZ() != null ? String.format("体　重：%1$skg", record.getTJTZ()) : "体　重：");
        helper.setText(R.id.tv_fundal_height, record.getCKJCGG() != null ? String.format("宫　高：%1$scm", record.getCKJCGG()) : "宫　高：");
        helper.setText(R.id.tv_waistlinet, record.getCKJCFW() != null ? String.format("腹　围：%1$scm", record.getCKJCFW()) : "腹　围：");
        helper.setText(R.id.tv_fetal_position, record.getCKJCTW() != null ? String.format("胎　位：%1$s", getFetalPositionText(record.getCKJCTW())) : "胎　位：");
        // Unlike the other fields, the fetal heart rate has no label. formatPregnancyTimes returns
        // null for empty input.
        helper.setText(R.id.tv_fetal_heart_rate, formatPregnancyTimes(record.getCKTXL()));
        // The code is mapped twice, once for the null check and once for the text. An unknown code
        // leaves the bare label.
        helper.setText(R.id.tv_fetal_movement, getFetalMovement(record) != null ? String.format("胎　动：%1$s", getFetalMovement(record)) : "胎　动：");
        helper.setText(R.id.tv_presentation, getPresentation(record) != null ? String.format("先　露：%1$s", getPresentation(record)) : "先　露：");
        helper.setText(R.id.tv_CJGJJJ, record.getCJGJJJ() != null ? String.format("骼棘间径：%1$s", record.getCJGJJJ()) : "骼棘间径：");
        helper.setText(R.id.tv_CJGJ, record.getCJGJ() != null ? String.format("骼嵴间径：%1$s", record.getCJGJ()) : "骼嵴间径：");
        helper.setText(R.id.tv_CJDCWJ, record.getCJDCWJ() != null ? String.format("骶耻外径：%1$s", record.getCJDCWJ()) : "骶耻外径：");
        helper.setText(R.id.tv_CJZGJJ, record.getCJZGJJ() != null ? String.format("坐骨结节间径：%1$s", record.getCJZGJJ()) : "坐骨结节间径：");
    }

    /**
     * Codes "1" to "4" map to present, absent, increased and weakened. Any other value, including
     * null, gives null.
     */
    private String getFetalMovement(PrenatalCareRecord record) {
        if (record != null) {
            String value = record.getTD();
            if ("1".equals(value)) {
                return "有";
            } else if ("2".equals(value)) {
                return "无";
            } else if ("3".equals(value)) {
                return "增加";
            } else if ("4".equals(value)) {
                return "减弱";
            }
        }
        return null;
    }

    /**
     * Accepts two code families: "0" to "2" for how fixed the presenting part is, and "fy1" to
     * "fy4" plus "fy9" for which part presents. Anything else gives null.
     */
    private String getPresentation(PrenatalCareRecord record) {
        if (record != null) {
            String value = record.getXL();
            if ("0".equals(value)) {
                return "固定";
            } else if ("1".equals(value)) {
                return "半固定";
            } else if ("2".equals(value)) {
                return "浮";
            } else if ("fy1".equals(value)) {
                return "头先露";
            } else if ("fy2".equals(value)) {
                return "臀先露";
            } else if ("fy3".equals(value)) {
                return "肩先露";
            } else if ("fy4".equals(value)) {
                return "足先露";
            } else if ("fy9".equals(value)) {
                return "不详";
            }
        }
        return null;
    }

    /**
     * Each semicolon-separated part must parse as an int within the bounds of fetalPositionNames.
     * For "0;2", the loop builds name 0, newline, newline, name 2, newline. The final deleteCharAt
     * then drops the trailing newline, leaving the two names a blank line apart. A null or empty
     * value returns null.
     */
    private String getFetalPositionText(String value) {
        String str = null;
        if (!TextUtils.isEmpty(value)) {
            String[] values = value.split(";");
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < values.length; i++) {
                int position = Integer.valueOf(values[i]);
                sb.append(fetalPositionNames[position]).append("\n");
                if (i != values.length - 1) {
                    sb.append("\n");
                }
            }
            sb.deleteCharAt(sb.lastIndexOf("\n"));
            str = sb.toString();
        }
        return str;
    }

    /**
     * Replaces each semicolon with the unit plus a line break, then trims one trailing line break.
     * For example, "140;138;" becomes "140次/分\n138次/分" after the trim.
     */
    private String formatPregnancyTimes(String times) {
        String newTimes = null;
        if (!TextUtils.isEmpty(times)) {
            newTimes = times.replaceAll(";", "次/分\n");
            if (newTimes.lastIndexOf("\n") == newTimes.length() - 1) {
                newTimes = newTimes.substring(0, newTimes.length() - 1);
            }
        }
        return newTimes;
    }

    /**替换列表数据*/
    public void replaceList(List<PrenatalCareRecord> newList) {
        // Empties the adapter's own backing list in place and appends newList. Every row is then
        // redrawn.
        List<PrenatalCareRecord> oldList = getData();
        if (oldList != null && !oldList.isEmpty()) {
            oldList.clear();
        }
        addData(newList);
        notifyDataSetChanged();
    }
}
