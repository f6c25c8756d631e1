/*
 * Binds SignService items into item_sign_service rows that show the server name over a ripple
 * background.
 */
package com.fenbetor.signfamily.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.entity.SignService;

import java.util.List;

public class SignServiceAdapter extends BaseQuickAdapter{


    public SignServiceAdapter(List data) {
        super(R.layout.item_sign_service, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        fillSignService(helper,(SignService) item);
    }

    protected void fillSignService(BaseViewHolder helper, SignService service) {
        // The background is set on every bind, which gives each row touch feedback regardless of
        // what the layout declares.
        helper.itemView.setBackgroundResource(R.drawable.ripple_bg);
        helper.setText(R.id.tv_name,service.getServerName());


    }

}
