/*
 * Lists health records as touchable rows with a ripple background, showing diagnosis,
 * organization, visit type and visit date, and hides the divider under the final row only.
 */
package com.fenbetor.signfamily.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.entity.HealthRecord;

import java.util.List;

public class HealthRecordAdapter extends BaseQuickAdapter {
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindRecord(helper, (HealthRecord) item);
    }

    public HealthRecordAdapter(Context context, List<HealthRecord> data) {
        super(R.layout.item_health_record, data);
    }

    protected void bindRecord(BaseViewHolder helper, HealthRecord item) {
        helper.itemView.setBackgroundResource(R.drawable.ripple_bg);
        helper.setText(R.id.tv_name, item.getDiagnosisDiseaseName());
        helper.setText(R.id.tv_hospital, item.getOrganizationName());
        helper.setText(R.id.tv_type, item.getJzType());
        helper.setText(R.id.tv_time, item.getJiuzhenDate());
        View dividingLine = helper.getView(R.id.view_dividing_line);
        // Both branches set the visibility because holders are reused; without the else, a holder
        // last used for the final row would keep its divider hidden at another position.
        if (helper.getLayoutPosition() == getItemCount() - 1) {
            dividingLine.setVisibility(View.GONE);
        } else {
            dividingLine.setVisibility(View.VISIBLE);
        }
    }
}
