/*
 * Lists the drugs in a Followup's medication section using item_medications_use rows. Each
 * YYQKBean's getYwmc, getYwyf and getYwyl values go into the name, usage and dosage text views.
 */
package com.fenbetor.signfamily.adapter.followup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.entity.followup.Followup;

import java.util.List;

public class MedicationAdapter extends BaseQuickAdapter<Followup.YYQKBean, BaseViewHolder> {

    /**
     * The list is raw-typed. Its elements must be Followup.YYQKBean, or the cast inside convert
     * fails when a row is bound.
     */
    public MedicationAdapter(List list) {
        super(R.layout.item_medications_use, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, Followup.YYQKBean item) {
        bindDrug(helper, item);
    }

    protected void bindDrug(BaseViewHolder helper, Followup.YYQKBean drug) {

        helper.setText(R.id.drug_name, drug.getYwmc());
        helper.setText(R.id.drug_usage, drug.getYwyf());
        helper.setText(R.id.drug_dosage, drug.getYwyl());
    }

}
