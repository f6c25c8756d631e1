/*
 * Lists FamilyMember entries, each with a radio button, and keeps one selected position. convert
 * fills each row with the name, a sex label and the age. It checks rb_baby only when the row's
 * layout position equals selectedIndex.
 */
package com.fenbetor.signfamily.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.entity.FamilyMember;
import com.fenbetor.signfamily.util.AppUtil;

import java.util.List;

public class BabyAddAdapter extends BaseQuickAdapter<FamilyMember, BaseViewHolder> {

    private Context context;
    /**
     * Defaults to 0, so the first row shows as checked until setSelectedIndex is called.
     */
    private int selectedIndex;

    public BabyAddAdapter(Context context, List<FamilyMember> data) {
        super(R.layout.item_baby_add, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, FamilyMember item) {
        fillItem(helper, (FamilyMember) item);
    }

    protected void fillItem(BaseViewHolder helper, FamilyMember member) {
        helper.setText(R.id.tv_name, member.getName());
        helper.setText(R.id.tv_sex, member.getSex());
        helper.setText(R.id.tv_age, AppUtil.calculateAge(member.getBirth()) + "岁");
        // Sex code "2" shows 女 and any other code shows 男, replacing the raw code written just
        // above.
        if (member.getSex().equals("2")) {
            helper.setText(R.id.tv_sex, "女");
        } else {
            helper.setText(R.id.tv_sex, "男");
        }

        if (selectedIndex == helper.getLayoutPosition()) {
            helper.setChecked(R.id.rb_baby, true);
        } else {
            helper.setChecked(R.id.rb_baby, false);
        }
    }

    public void setSelectedIndex(int selectedIndex) {
        // This only stores the index and redraws no rows, so the caller must notify the adapter
        // for the new check to show.
        this.selectedIndex = selectedIndex;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }
}
