/*
 * Binds SignFamilyMember items into item_sign_member rows with name, code and a checkbox that
 * mirrors the member's check flag.
 */
package com.fenbetor.signfamily.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.entity.SignFamilyMember;

import java.util.List;

public class SignMemberAdapter extends BaseQuickAdapter{


    public SignMemberAdapter(List data) {
        super(R.layout.item_sign_member, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        fillMember(helper,(SignFamilyMember) item);
    }

    protected void fillMember(BaseViewHolder helper, SignFamilyMember member) {
        helper.setText(R.id.tv_name,member.getName());
        helper.setText(R.id.tv_id_card,member.getCode());


        // The checkbox is set from the member on every bind, so a recycled row never keeps another
        // member's checked state.
        helper.setChecked(R.id.cb_member, member.isCheck());



    }

}
