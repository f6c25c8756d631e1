/*
 * Renders outpatient payment records: each YbPaymentInfo row shows hospital, department, a
 * dash-formatted visit time, the total cost and the insurance-paid amount, the last two suffixed
 * with 元.
 */
package com.fenbetor.signfamily.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenbetor.library.util.LogUtils;
import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.entity.YbPaymentInfo;

import java.util.List;

/**
 * 设置门诊的缴费记录的adapter
 */
public class OutDepartmentPayRecordAdapter  extends BaseQuickAdapter {
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindPayRecord(helper, (YbPaymentInfo) item);
    }

    public OutDepartmentPayRecordAdapter(List data) {
        super(R.layout.item_out_department_pay_record, data);
    }

    protected void bindPayRecord(BaseViewHolder helper, YbPaymentInfo item) {
        helper.setText(R.id.tv_hospital, item.getOrgName());
        helper.setText(R.id.tv_department, item.getDepartment());
        StringBuffer time = new StringBuffer(item.getPayTime());
        try {
            // Inserting at 4 and then 7 turns "20190305" into "2019-03-05"; a string too short for
            // either insert throws, is logged, and is shown as far as it was formatted.
            time.insert(4, "-").insert(7, "-");
        } catch (Exception e) {
            LogUtils.logThrowable(e);
        }
        helper.setText(R.id.tv_see_doctor_time, time.toString());
        helper.setText(R.id.tv_total_pay, item.getTotalCost() + "元");
        helper.setText(R.id.tv_prenatal_care_pay, item.getYbPay() + "元");
    }
}
