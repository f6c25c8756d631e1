/*
 * Lists prescribed medicines from DiagnosisMedicine items, one row per medicine inflated from
 * item_medicine, showing its name, type, spec and a readable frequency.
 */
package com.fenbetor.signfamily.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenbetor.library.util.FreqCodeUtils;
import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.entity.DiagnosisMedicine;

import java.util.List;

public class MedicineAdapter extends BaseQuickAdapter  {
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Items are cast here, so the list passed in must hold only DiagnosisMedicine objects.
        bindMedicine(helper, (DiagnosisMedicine) item);
    }

    public MedicineAdapter(Context context, List<DiagnosisMedicine> data) {
        super(R.layout.item_medicine, data);
    }

    /**
     * tv_price receives the spec value, and tv_count receives the frequency after
     * FreqCodeUtils.getFreqName rather than the raw freq string.
     */
    protected void bindMedicine(BaseViewHolder helper, DiagnosisMedicine item) {
        helper.setText(R.id.tv_name, item.getName());
        // The type text comes from getCnType as stored on the item, with no conversion in this
        // adapter.
        helper.setText(R.id.tv_type, item.getCnType());
        helper.setText(R.id.tv_price, item.getSpec());
        String freq = item.getFreq();
        freq = FreqCodeUtils.getFreqName(freq);
        helper.setText(R.id.tv_count, freq);
    }
}
