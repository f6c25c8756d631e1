/*
 * Lists prepaid cards, one row each, showing the card's institution, its card number and its
 * balance as given by the PrepaidGold getters.
 */
package com.fenbetor.signfamily.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.entity.PrepaidGold;

import java.util.List;

/**
 * 预付卡适配器
 */


public class PrepaidGodsAdapter extends BaseQuickAdapter {
    private Context context;

    public PrepaidGodsAdapter(Context context, List<PrepaidGold> data) {
        super(R.layout.item_prepaid, data);
        this.context = context;

    }

    @Override
    protected void convert(final BaseViewHolder helper, final Object item) {
        bindItem(helper, (PrepaidGold) item);
    }

    /**
     * Each getter's value is shown exactly as returned, with no formatting.
     */
    protected void bindItem(BaseViewHolder holder, PrepaidGold item) {
        holder.setText(R.id.tv_org, item.getJGMC());
        holder.setText(R.id.tv_cardno, item.getICKH());
        holder.setText(R.id.tv_money, item.getICKYE());
    }
}
