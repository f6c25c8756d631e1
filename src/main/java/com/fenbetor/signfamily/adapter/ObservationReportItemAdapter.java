/*
 * Renders one row per observation result given as a raw Map with keys interpretation, subLoinc,
 * value, unit and range. The value gets an up or down arrow from the interpretation, and the
 * reference column comes from range.note or else is built from range.high and range.low.
 */
package com.fenbetor.signfamily.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenbetor.signfamily.R;

import java.util.List;
import java.util.Map;

public class ObservationReportItemAdapter extends BaseQuickAdapter {
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindReportItem(helper, (Map) item);
    }

    public ObservationReportItemAdapter(List data) {
        super(R.layout.item_observation_report_item, data);
    }

    protected void bindReportItem(BaseViewHolder helper, Map item) {
        // Each of these keys must be present with a non-null value; toString on a missing one
        // throws NullPointerException.
        String interpretation = item.get("interpretation").toString();
        helper.setText(R.id.tv_name, item.get("subLoinc").toString());
        // For example, value "6.1" with interpretation 偏高 shows "6.1↑" and with 低 shows "6.1↓";
        // any other interpretation leaves the value bare.
        if ("高".equals(interpretation) || "偏高".equals(interpretation)) {
            helper.setText(R.id.tv_result, item.get("value").toString() + "↑");
        } else if ("低".equals(interpretation) || "偏低".equals(interpretation)) {
            helper.setText(R.id.tv_result, item.get("value").toString() + "↓");
        } else {
            helper.setText(R.id.tv_result, item.get("value").toString());
        }
        helper.setText(R.id.tv_unit, item.get("unit").toString().trim());
        Map range = (Map) item.get("range");
        // A null note becomes empty, which sends control to the high/low branch.
        String reference = range.get("note") == null ? "" : range.get("note").toString();
        if (TextUtils.isEmpty(reference)) {
            Map high = (Map) range.get("high");
            Map low = (Map) range.get("low");
            String highValue = high.get("value").toString();
            String lowValue = low.get("value").toString();
            // An empty bound becomes "*" so the check below treats both missing bounds the same
            // way.
            if (TextUtils.isEmpty(highValue)) {
                highValue = "*";
            }
            if (TextUtils.isEmpty(lowValue)) {
                lowValue = "*";
            }
            // The reference is written only when both bounds are present, e.g. low "3.5" and high
            // "5.5" give "3.5-5.5". Otherwise tv_reference is cleared.
            if (!"*".equals(highValue) && !"*".equals(lowValue)) {
                helper.setText(R.id.tv_reference, lowValue + "-" + highValue);
            } else {
                helper.setText(R.id.tv_reference, "");
            }
        } else {
            // A note such as "3.5--5.5" is shown as "3.5-5.5".
            helper.setText(R.id.tv_reference, reference.replaceAll("--", "-"));
        }
    }
}
