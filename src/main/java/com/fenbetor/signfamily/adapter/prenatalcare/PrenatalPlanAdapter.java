/*
 * Renders prenatal care plan entries into item_prenatal_care_plan rows with a ripple background.
 * Each row shows the visit order, pregnancy time, date and check items as plain text from
 * PrenatalCarePlan getters.
 */
package com.fenbetor.signfamily.adapter.prenatalcare;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.entity.prenatalcare.PrenatalCarePlan;

import java.util.List;

public class PrenatalPlanAdapter extends BaseQuickAdapter<PrenatalCarePlan, BaseViewHolder> {
    public PrenatalPlanAdapter(List<PrenatalCarePlan> list) {
        super(R.layout.item_prenatal_care_plan, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, PrenatalCarePlan item) {
        bindPlan(helper, item);
    }

    protected void bindPlan(BaseViewHolder helper, PrenatalCarePlan plan) {
        helper.itemView.setBackgroundResource(R.drawable.ripple_bg);
        // Values go to setText unformatted, so each getter's text appears exactly as stored.
        helper.setText(R.id.tv_order, plan.getOrder());
        helper.setText(R.id.tv_pregnant_time, plan.getPrenatalDate());
        helper.setText(R.id.tv_date, plan.getDate());
        helper.setText(R.id.tv_items, plan.getItem());
    }
}
