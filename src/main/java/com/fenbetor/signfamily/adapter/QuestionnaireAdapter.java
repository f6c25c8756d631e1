/*
 * Lists questionnaires, one row each, showing only the title of each Questionnaire.
 */
package com.fenbetor.signfamily.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.entity.Questionnaire;

import java.util.List;

/**
 * 问卷列表适配器
 */


public class QuestionnaireAdapter extends BaseQuickAdapter {
    public QuestionnaireAdapter(List data) {
        super(R.layout.item_questionnaire, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, Object o) {
        bindItem(viewHolder, (Questionnaire) o);
    }

    protected void bindItem(BaseViewHolder viewHolder, Questionnaire info) {
        // The ripple background is reapplied on each bind, so every row gives touch feedback.
        viewHolder.itemView.setBackgroundResource(R.drawable.ripple_bg);
        viewHolder.setText(R.id.tv_name, info.getTitle());
    }

}
