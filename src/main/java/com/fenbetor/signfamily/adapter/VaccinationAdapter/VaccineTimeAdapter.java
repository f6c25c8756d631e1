/*
 * Binds each BabyTime to an item_time row, showing its getSjd() value in the tv_time text view
 * over a transparent background. The list library calls convert once for each bound row, and
 * convert hands the work to bindTime.
 */
package com.fenbetor.signfamily.adapter.VaccinationAdapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.entity.BabyTime;

import java.util.List;

public class VaccineTimeAdapter extends BaseQuickAdapter<BabyTime, BaseViewHolder> {
    public VaccineTimeAdapter(Context context, List<BabyTime> list) {
        super(R.layout.item_time, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, BabyTime item) {
        bindTime(helper, item);
    }

    protected void bindTime(BaseViewHolder helper, BabyTime time){
        helper.itemView.setBackgroundResource(R.drawable.md_transparent);
        helper.setText(R.id.tv_time, time.getSjd());
    }
}
