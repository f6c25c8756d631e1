/*
 * Shows family members as cards: each row's InfoCardView receives the whole FamilyMember and does
 * its own rendering, so this adapter sets no text itself.
 */
package com.fenbetor.signfamily.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.entity.FamilyMember;
import com.fenbetor.signfamily.widget.card.InfoCardView;

import java.util.List;

public class MemberAdapter extends BaseQuickAdapter {
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindMember(helper, (FamilyMember) item);
    }

    public MemberAdapter(List data) {
        super(R.layout.item_member, data);
    }

    protected void bindMember(BaseViewHolder helper, FamilyMember item) {
        // The cast requires cv_info in item_member to be an InfoCardView.
        InfoCardView mInfo = (InfoCardView) helper.getView(R.id.cv_info);
        mInfo.setFamilyMember(item);
    }
}
