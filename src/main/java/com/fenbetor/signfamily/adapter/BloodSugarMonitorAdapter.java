/*
 * Lists blood sugar readings with the date, the time, the value with its unit and the monitor-time
 * label, and colours the value and status by range. bindRecord uses the post-meal scale for
 * monitor-time codes 02, 04 and 06 and the fasting scale for any other code. If a parse or format
 * step fails, the status is left empty and shown in the default text colour.
 */
package com.fenbetor.signfamily.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.entity.BloodSugarRecord;

import java.util.List;

public class BloodSugarMonitorAdapter extends BaseQuickAdapter {

    private Context context;

    public BloodSugarMonitorAdapter(Context context, List<BloodSugarRecord> data) {
        super(R.layout.item_blood_sugar, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindRecord(helper, (BloodSugarRecord) item);
    }

    protected void bindRecord(BaseViewHolder helper, BloodSugarRecord record) {
        // Any bad date, value or null code is logged and the status is cleared. The other views keep
        // whatever the earlier steps or an earlier binding left in them.
        try {
            helper.itemView.setBackgroundResource(R.drawable.ripple_bg);
            String measureDate = record.getMeasureDate();
            helper.setText(R.id.tv_day, measureDate.substring(0, 4)+"-"+measureDate.substring(4, 6)+"-"+measureDate.substring(6, 8));
            helper.setText(R.id.tv_time, measureDate.substring(8, 10)+":"+measureDate.substring(10, 12));

            // The value is shown as text before it is parsed, so a non-numeric value still
            // appears, just without a range colour.
            helper.setText(R.id.tv_value, record.getMeasureValue() + record.getUnite());
            helper.setText(R.id.tv_type, record.getMonitorTime());
            // parseFloat throws NumberFormatException for non-numeric text and
            // NullPointerException for null; the catch below handles both.
            float measureValue = Float.parseFloat(record.getMeasureValue());

            // A null monitor-time code makes the switch throw NullPointerException, which also
            // ends in the empty-status fallback.
            switch (record.getMonitorTimeCode()){
                case "02":
                case "04":
                case "06":
                    applyPostprandialSugarStatus(measureValue,helper);
                    break;
                default:
                    applyFastingSugarStatus(measureValue,helper);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The default colour is taken from tv_day, which no grading step recolours. This
            // clears any red, yellow or green left on a recycled row.
            int neutralColor = ((TextView) helper.getView(R.id.tv_day)).getCurrentTextColor();
            helper.setText(R.id.tv_status, "");
            helper.setTextColor(R.id.tv_value, neutralColor);
            helper.setTextColor(R.id.tv_status, neutralColor);
        }
    }

    /**
     * Fasting scale: below 2.8 is 低 in red, 2.8 up to 4.0 is 偏低 in yellow, 4.0 up to 6.1 is 正常 in
     * green, 6.1 up to 7 is 偏高 in yellow, and 7 or above is 高 in red. For example, 6.5 shows 偏高 in
     * yellow.
     */
    public void applyFastingSugarStatus(float value, BaseViewHolder helper){
        if(value<2.8){
            helper.setTextColor(R.id.tv_value, context.getResources().getColor(R.color.text_red));
            helper.setTextColor(R.id.tv_status, context.getResources().getColor(R.color.text_red));
            helper.setText(R.id.tv_status, "低");
        }else if(value<4.0){
            helper.setTextColor(R.id.tv_value, context.getResources().getColor(R.color.text_yellow));
            helper.setTextColor(R.id.tv_status, context.getResources().getColor(R.color.text_yellow));
            helper.setText(R.id.tv_status, "偏低");
        }else if(value<6.1){
            helper.setTextColor(R.id.tv_value, context.getResources().getColor(R.color.text_green));
            helper.setTextColor(R.id.tv_status, context.getResources().getColor(R.color.text_green));
            helper.setText(R.id.tv_status, "正常");
        }else if(value<7){
            helper.setTextColor(R.id.tv_value, context.getResources().getColor(R.color.text_yellow));
            helper.setTextColor(R.id.tv_status, context.getResources().getColor(R.color.text_yellow));
            helper.setText(R.id.tv_status, "偏高");
        }else{
            helper.setTextColor(R.id.tv_value, context.getResources().getColor(R.color.text_red));
            helper.setTextColor(R.id.tv_status, context.getResources().getColor(R.color.text_red));
            helper.setText(R.id.tv_status, "高");
        }
    }

    /**
     * Post-meal scale: below 4.7 is 偏低 in yellow, 4.7 up to 7.8 is 正常 in green, 7.8 up to 11 is 偏高
     * in yellow, and 11 or above is 高 in red. There is no red low band, so 2.0 shows 偏低.
     */
    public void applyPostprandialSugarStatus(float value,BaseViewHolder helper){
        if(value<4.7){
            helper.setTextColor(R.id.tv_value, context.getResources().getColor(R.color.text_yellow));
            helper.setTextColor(R.id.tv_status, context.getResources().getColor(R.color.text_yellow));
            helper.setText(R.id.tv_status, "偏低");
        }else if(value<7.8){
            helper.setTextColor(R.id.tv_value, context.getResources().getColor(R.color.text_green));
            helper.setTextColor(R.id.tv_status, context.getResources().getColor(R.color.text_green));
            helper.setText(R.id.tv_status, "正常");
        }else if(value<11){
            helper.setTextColor(R.id.tv_value, context.getResources().getColor(R.color.text_yellow));
            helper.setTextColor(R.id.tv_status, context.getResources().getColor(R.color.text_yellow));
            helper.setText(R.id.tv_status, "偏高");
        }else{
            helper.setTextColor(R.id.tv_value, context.getResources().getColor(R.color.text_red));
            helper.setTextColor(R.id.tv_status, context.getResources().getColor(R.color.text_red));
            helper.setText(R.id.tv_status, "高");
        }
    }
}
