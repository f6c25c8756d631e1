/*
 * Shows a list of drug search history entries, one row per DrugSearchHistory inflated from
 * item_drug_search_history, with only the entry's name written into tv_name.
 */
package com.fenbetor.signfamily.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.entity.DrugSearchHistory;

import java.util.List;

public class DrugSearchHistoryAdapter extends BaseQuickAdapter {
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The list is raw, so each item is cast here; an element of any other type would throw
        // ClassCastException.
        bindHistory(helper, (DrugSearchHistory) item);
    }

    public DrugSearchHistoryAdapter(List data) {
        super(R.layout.item_drug_search_history, data);
    }

    protected void bindHistory(BaseViewHolder helper, DrugSearchHistory item) {
        helper.setText(R.id.tv_name, item.getName());
    }
}
