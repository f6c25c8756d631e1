/*
 * Shows pregnant women as name-and-age rows. The age is computed by AppUtil.calculateAge from the
 * birth value and suffixed with 岁. replaceList swaps the whole data set in place.
 */
package com.fenbetor.signfamily.adapter.prenatalcare;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.entity.prenatalcare.PregnantInfo;
import com.fenbetor.signfamily.util.AppUtil;

import java.util.List;

public class PregnantAdapter extends BaseQuickAdapter<PregnantInfo, BaseViewHolder> {

    public PregnantAdapter(Context context, List<PregnantInfo> list) {
        super(R.layout.item_pregnant, list);
        // Stores the passed context directly into the base adapter's mContext field.
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PregnantInfo item) {
        bindPregnant(helper, item);
    }

    protected void bindPregnant(BaseViewHolder helper, PregnantInfo item) {
        helper.itemView.setBackgroundResource(R.drawable.ripple_bg);
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_age, AppUtil.calculateAge(item.getBirth()) + "岁");
    }

    /** 替换列表数据 */
    public void replaceList(List<PregnantInfo> newList) {
        // Empties the adapter's own backing list in place and appends newList with addData. It
        // then redraws every row with notifyDataSetChanged.
        List<PregnantInfo> oldList = getData();
        if (oldList != null && !oldList.isEmpty()) {
            oldList.clear();
        }
        addData(newList);
        notifyDataSetChanged();
    }
}
