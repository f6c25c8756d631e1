/*
 * Binds each VaccinationTable entry to an item_vaccination_table row through BaseQuickAdapter.
 * convert casts the untyped item, and bindTable fills the views.
 */
package com.fenbetor.signfamily.adapter.VaccinationAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.entity.Vaccination.VaccinationTable;

import java.util.List;

public class VaccinationTableAdapter extends BaseQuickAdapter{

    public VaccinationTableAdapter(List data) {
        super(R.layout.item_vaccination_table, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        VaccinationTable vaccinationTable = (VaccinationTable)item;
        bindTable(helper, vaccinationTable);
    }

    protected void bindTable(BaseViewHolder helper, VaccinationTable table) {
        // The ripple background is set on each bind, so every row gets it regardless of the
        // layout's own background.
        helper.itemView.setBackgroundResource(R.drawable.ripple_bg);
        helper.setText(R.id.tv_name, table.getItem());
        // Concatenation turns the count into a String, so setText does not pick the overload whose
        // second argument is a string resource id.
        helper.setText(R.id.tv_number, table.getFinish() + "");
        helper.setText(R.id.tv_age, table.getAge());
    }

}
