/*
 * Connects MedialInsuranceActivity to its layout. The constructor looks up seven views, assigns
 * them to the activity's fields, and attaches click listeners to three record entries that all
 * forward to the activity's single onClick method. The three clickable views are kept in fields so
 * unbind can detach their listeners. unbind sets every field and the target to null, and it can be
 * called only once.
 */
package com.fenbetor.signfamily.activity.home.medialinsurance;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbetor.signfamily.R;

@SuppressWarnings("unchecked")
public class MedialInsuranceActivity_ViewBinding<T extends MedialInsuranceActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the click listener from this view.
     */
    private View inDepartmentPayRecordView;
    private View drugstorePayRecordView;
    private View outDepartmentPayRecordView;

    /**
     * target is final so the anonymous listeners below can call back into it.
     */
    public MedialInsuranceActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvCardNo = Utils.findRequiredViewAsType(source, R.id.tv_card_no, "field 'mTvCardNo'", TextView.class);
        target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mTvBalance'", TextView.class);
        target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
        target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
        target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mTvCity'", TextView.class);
        // One local variable is reused for each clickable view; each value is also copied into its
        // own field before the next lookup.
        View view;
        view = Utils.findRequiredView(source, R.id.fl_in_department_pay_record, "method 'onClick'");
        inDepartmentPayRecordView = view;
        // The debouncing listener ignores rapid repeated taps, so a quick double tap does not
        // start the screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // onClick tells the three entries apart by the id of the clicked view.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_drugstore_pay_record, "method 'onClick'");
        drugstorePayRecordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_out_department_pay_record, "method 'onClick'");
        outDepartmentPayRecordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mIvAvatar = null;
        target.mTvName = null;
        target.mTvCardNo = null;
        target.mTvBalance = null;
        target.mTvStatus = null;
        target.mTvType = null;
        target.mTvCity = null;

        // Removing the listeners drops the anonymous classes' references to the activity.
        inDepartmentPayRecordView.setOnClickListener(null);
        inDepartmentPayRecordView = null;
        drugstorePayRecordView.setOnClickListener(null);
        drugstorePayRecordView = null;
        outDepartmentPayRecordView.setOnClickListener(null);
        outDepartmentPayRecordView = null;

        // Clearing target makes a second call to unbind fail the null check above.
        this.target = null;
    }
}
