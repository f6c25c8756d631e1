/*
 * Lists hospitals by organization name, one row per Hospital inflated from item_hospital.
 */
package com.fenbetor.signfamily.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.entity.Hospital;

import java.util.List;

public class HospitalAdapter extends BaseQuickAdapter {
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindHospital(helper, (Hospital) item);
    }

    public HospitalAdapter(Context context, List<Hospital> data) {
        super(R.layout.item_hospital, data);
    }

    protected void bindHospital(BaseViewHolder helper, Hospital item) {
        // The ripple background is applied on every bind, so each row shows touch feedback.
        helper.itemView.setBackgroundResource(R.drawable.ripple_bg);
        helper.setText(R.id.tv_hospital, item.getOrgName());
    }
}
