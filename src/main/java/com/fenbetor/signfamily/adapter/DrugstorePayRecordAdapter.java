/*
 * Renders drugstore payment records: each YbPaymentInfo becomes a row showing the store name, a
 * dash-formatted pay time, and the total cost and insurance-paid amount, both suffixed with 元.
 */
package com.fenbetor.signfamily.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenbetor.library.util.LogUtils;
import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.entity.YbPaymentInfo;

import java.util.List;

/**
 * 药店缴费记录的适配器
 */
public class DrugstorePayRecordAdapter extends BaseQuickAdapter {
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindPayRecord(helper, (YbPaymentInfo) item);
    }

    public DrugstorePayRecordAdapter(List data) {
        super(R.layout.item_drugstore_pay_record, data);
    }

    protected void bindPayRecord(BaseViewHolder helper, YbPaymentInfo item) {
        helper.setText(R.id.tv_drugstore_name, item.getOrgName());
        StringBuffer time = new StringBuffer(item.getPayTime());
        try {
            // Dashes go in at index 4 and then 7, so "20190305" becomes "2019-0305" and then
            // "2019-03-05"; a shorter string throws, the error is logged, and the text is shown
            // with whatever inserts had already succeeded.
            time.insert(4, "-").insert(7, "-");
        } catch (Exception e) {
            LogUtils.logThrowable(e);
        }
        helper.setText(R.id.tv_purchase_time, time.toString());
        helper.setText(R.id.tv_total_pay, item.getTotalCost() + "元");
        helper.setText(R.id.tv_prenatal_care_pay, item.getYbPay() + "元");
    }
}
