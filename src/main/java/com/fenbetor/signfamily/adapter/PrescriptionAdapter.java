/*
 * Lists prescription records, one row each, showing the visit date, the organisation name and the
 * diagnosed disease taken from a HealthRecord.
 */
package com.fenbetor.signfamily.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.entity.HealthRecord;

import java.util.List;

/**
 * 处方适配器
 */


public class PrescriptionAdapter extends BaseQuickAdapter {
    public PrescriptionAdapter(List data) {
        super(R.layout.item_prescription, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, Object o) {
        bindItem(viewHolder, (HealthRecord) o);
    }

    protected void bindItem(BaseViewHolder viewHolder, HealthRecord mr) {
        // The ripple background is set again on every bind, so each row gives touch feedback
        // whatever its layout declares.
        viewHolder.itemView.setBackgroundResource(R.drawable.ripple_bg);
        viewHolder.setText(R.id.tv_time, mr.getJiuzhenDate());
        viewHolder.setText(R.id.tv_hospital, mr.getOrganizationName());
        viewHolder.setText(R.id.tv_illness, mr.getDiagnosisDiseaseName());
    }
}
