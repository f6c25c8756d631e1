/*
 * Binds each BabyHospital to an item_hospital row through BaseQuickAdapter. convert casts the
 * untyped item, and bindHospital sets a ripple background and the getDeptSname text.
 */
package com.fenbetor.signfamily.adapter.VaccinationAdapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.entity.BabyHospital;

import java.util.List;

public class VaccineHospitalAdapter extends BaseQuickAdapter
{

    public VaccineHospitalAdapter(Context context, List<BabyHospital> data) {
        super(R.layout.item_hospital, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        BabyHospital hospital = (BabyHospital)item;
        bindHospital(helper, hospital);
    }

    protected void bindHospital(BaseViewHolder helper, BabyHospital hospital) {
        // The background is applied on every bind, so a recycled row always has the ripple
        // regardless of the layout's default.
        helper.itemView.setBackgroundResource(R.drawable.ripple_bg);
        helper.setText(R.id.tv_hospital, hospital.getDeptSname());
    }

}
