/*
 * Binds each drug search result to an item_drug_search_result row through BaseQuickAdapter, which
 * calls convert once per bound row. convert casts the untyped item to Drug and hands it to
 * bindDrugInfo. bindDrugInfo fills the name and spec for every drug, then picks the badge and
 * company text by the drug's concrete subtype.
 */
package com.fenbetor.signfamily.adapter.VaccinationAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.entity.CommonDrug;
import com.fenbetor.signfamily.entity.Drug;
import com.fenbetor.signfamily.entity.SpecialDrug;

import java.util.List;

public class DrugSearchResultAdapter extends BaseQuickAdapter{

    public DrugSearchResultAdapter(List data) {
        super(R.layout.item_drug_search_result, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        Drug drug = (Drug)item;
        bindDrugInfo(helper, drug);
    }

    protected void bindDrugInfo(BaseViewHolder helper, Drug drug) {
        // The name must be non-null because it is trimmed; the spec is set as given.
        helper.setText(R.id.tv_name, drug.getDrugName().trim());
        helper.setText(R.id.tv_spec, drug.getDrugSpec());

        if(drug instanceof CommonDrug) {
            final String YES = "是";
            CommonDrug commonDrug = (CommonDrug) drug;
            helper.setVisible(R.id.iv_yibao, true);
            // Comparing from the constant side means a null flag shows icon_medicne_card_un
            // instead of throwing; only exactly "是" shows icon_medicne_card.
            if(YES.equals(commonDrug.getIsYbItem())) {
                helper.setImageResource(R.id.iv_yibao, R.drawable.icon_medicne_card);
            }
            else {
                helper.setImageResource(R.id.iv_yibao, R.drawable.icon_medicne_card_un);
            }
            helper.setText(R.id.tv_company, ((CommonDrug) drug).getFirmName());
        }
        else if (drug instanceof SpecialDrug) {
            // Special drugs hide the badge and reuse the company view for the disease-drug name. A
            // Drug of any other type leaves both views as they were.
            helper.setVisible(R.id.iv_yibao, false);
            helper.setText(R.id.tv_company, ((SpecialDrug) drug).getDiseaseDrugName());
        }
    }
}
