/*
 * Binds HashMap items into item_service_detail rows, reading the "title" and "desc" entries into
 * two text views.
 */
package com.fenbetor.signfamily.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenbetor.signfamily.R;

import java.util.HashMap;
import java.util.List;

public class SignServiceContentAdapter extends BaseQuickAdapter{


    public SignServiceContentAdapter(List data) {
        super(R.layout.item_service_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        fillContent(helper,(HashMap)item);
    }

    protected void fillContent(BaseViewHolder helper, HashMap map) {
        // Concatenating with "" turns a missing entry into the text "null" instead of passing null
        // to setText.
        helper.setText(R.id.tv_title,map.get("title")+"");
        helper.setText(R.id.tv_desc,map.get("desc")+"");


    }

}
