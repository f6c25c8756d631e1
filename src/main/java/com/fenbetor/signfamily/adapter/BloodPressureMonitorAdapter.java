/*
 * Lists blood pressure readings with their date, time, heart rate, systolic and diastolic values,
 * and a status that colours those values. bindRecord formats the fields and then calls
 * applyBloodPressureStatus. That method grades systolic first and diastolic second, so the
 * diastolic grade can overwrite the status text that the systolic step wrote.
 */
package com.fenbetor.signfamily.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.entity.BloodPressureRecord;

import java.util.List;

public class BloodPressureMonitorAdapter extends BaseQuickAdapter {

    private Context context;

    public BloodPressureMonitorAdapter(Context context, List<BloodPressureRecord> data) {
        super(R.layout.item_blood_pressure, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindRecord(helper, (BloodPressureRecord) item);
    }

    protected void bindRecord(BaseViewHolder helper, BloodPressureRecord record) {
        helper.itemView.setBackgroundResource(R.drawable.ripple_bg);
        String measureDate = record.getMeasureDate();
        // measureDate must hold at least 12 characters, read as yyyyMMddHHmm and shown as
        // yyyy-MM-dd and HH:mm. A shorter string throws StringIndexOutOfBoundsException.
        helper.setText(R.id.tv_day, measureDate.substring(0, 4)+"-"+measureDate.substring(4, 6)+"-"+measureDate.substring(6, 8));
        helper.setText(R.id.tv_time, measureDate.substring(8, 10)+":"+measureDate.substring(10, 12));

        helper.setText(R.id.tv_rate, "心率:" + record.getRate() + "次/分");

        helper.setText(R.id.tv_sbp, record.getSbp());
        helper.setText(R.id.tv_dbp, record.getDbp());

        applyBloodPressureStatus(helper, record);
    }

    public void applyBloodPressureStatus(BaseViewHolder helper, BloodPressureRecord record) {
        // Both values must be integer strings; anything else throws NumberFormatException, which
        // nothing here catches.
        int sbp = Integer.parseInt(record.getSbp());
        int dbp = Integer.parseInt(record.getDbp());
        boolean isNormalSbp = false;
        // Systolic bands: below 90 is low, 90 to 140 inclusive is normal, and above 140 is high.
        if (sbp < 90) {
            helper.setTextColor(R.id.tv_status, context.getResources().getColor(R.color.text_red));
            helper.setTextColor(R.id.tv_sbp, context.getResources().getColor(R.color.text_red));
            helper.setText(R.id.tv_status, "偏低");
        } else if (sbp <= 140) {
            isNormalSbp = true;
            helper.setTextColor(R.id.tv_status, context.getResources().getColor(R.color.text_black));
            helper.setTextColor(R.id.tv_sbp, context.getResources().getColor(R.color.text_black));
            helper.setText(R.id.tv_status, "正常");
        } else {
            helper.setTextColor(R.id.tv_status, context.getResources().getColor(R.color.text_red));
            helper.setTextColor(R.id.tv_sbp, context.getResources().getColor(R.color.text_red));
            helper.setText(R.id.tv_status, "偏高");
        }

        // Diastolic bands: below 60 is low, 60 to 90 inclusive is normal, and above 90 is high. A
        // low or high diastolic overwrites the status. A normal one restores 正常 only when systolic
        // was also normal. For example, 150/80 keeps 偏高, 120/95 shows 偏高 and 150/50 shows 偏低.
        if (dbp < 60) {
            helper.setTextColor(R.id.tv_status, context.getResources().getColor(R.color.text_red));
            helper.setTextColor(R.id.tv_dbp, context.getResources().getColor(R.color.text_red));
            helper.setText(R.id.tv_status, "偏低");
        } else if (dbp <= 90) {
            helper.setTextColor(R.id.tv_dbp, context.getResources().getColor(R.color.text_black));
            if (isNormalSbp) {
                helper.setTextColor(R.id.tv_status, context.getResources().getColor(R.color.text_black));
                helper.setText(R.id.tv_status, "正常");
            }
        } else {
            helper.setTextColor(R.id.tv_status, context.getResources().getColor(R.color.text_red));
            helper.setTextColor(R.id.tv_dbp, context.getResources().getColor(R.color.text_red));
            helper.setText(R.id.tv_status, "偏高");
        }
    }
}
