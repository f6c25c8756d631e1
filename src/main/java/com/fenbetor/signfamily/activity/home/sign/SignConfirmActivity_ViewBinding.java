/*
 * Connects SignConfirmActivity to its layout. The constructor finds each view in the source view,
 * assigns it to the activity's field, and sends clicks on the family-member row, the agreement row
 * and the submit button to the activity's onClick. The three clickable views are kept in fields so
 * unbind can remove their listeners. unbind then nulls every bound field and the target, and only
 * its first call succeeds.
 */
package com.fenbetor.signfamily.activity.home.sign;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbetor.signfamily.R;

public class SignConfirmActivity_ViewBinding<T extends SignConfirmActivity> implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value is how unbind detects a second
     * call.
     */
    protected T target;

    /**
     * Held only so unbind can detach the click listener from the family-member row.
     */
    private View familyMemberView;
    private View agreementView;
    private View submitView;

    public SignConfirmActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each required lookup throws if the layout lacks the id or the view has a different type,
        // so a layout mismatch shows up at bind time.
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvCardno = Utils.findRequiredViewAsType(source, R.id.tv_cardno, "field 'mTvCardno'", TextView.class);
        target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
        target.mTvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'mTvHospital'", TextView.class);
        target.mTvDoctor = Utils.findRequiredViewAsType(source, R.id.tv_doctor, "field 'mTvDoctor'", TextView.class);
        target.mTvMemberNames = Utils.findRequiredViewAsType(source, R.id.tv_menber, "field 'mTvMemberNames'", TextView.class);
        target.mTvDoctorLabel = Utils.findRequiredViewAsType(source, R.id.tv_doctor_label, "field 'mTvDoctorLabel'", TextView.class);
        // The row is both a field and a click source, so it is found once as a plain View, then
        // cast for the field and given the listener.
        View memberView = Utils.findRequiredView(source, R.id.rl_family_member, "field 'mRlMember' and method 'onClick'");
        target.mRlMember = Utils.castView(memberView, R.id.rl_family_member, "field 'mRlMember'", RelativeLayout.class);
        familyMemberView = memberView;
        // The debouncing listener ignores a click that follows another too closely, so a quick
        // double tap calls onClick once.
        memberView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        View agreement = Utils.findRequiredView(source, R.id.rl_agreement, "field 'mRlAgreement' and method 'onClick'");
        target.mRlAgreement = Utils.castView(agreement, R.id.rl_agreement, "field 'mRlAgreement'", RelativeLayout.class);
        agreementView = agreement;
        agreement.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.mCbAgreement = Utils.findRequiredViewAsType(source, R.id.cb_agreement, "field 'mCbAgreement'", CheckBox.class);
        // The submit button has no field in the activity, so only its click is bound and this
        // reference is the only one kept.
        submitView = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
        submitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind fails here rather than on a null listener view further down.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvName = null;
        target.mTvCardno = null;
        target.mTvPhone = null;
        target.mTvHospital = null;
        target.mTvDoctor = null;
        target.mTvMemberNames = null;
        target.mTvDoctorLabel = null;
        target.mRlMember = null;
        target.mRlAgreement = null;
        target.mCbAgreement = null;

        // Removing the listeners stops the views from holding the activity through the anonymous
        // listeners that capture target.
        familyMemberView.setOnClickListener(null);
        familyMemberView = null;
        agreementView.setOnClickListener(null);
        agreementView = null;
        submitView.setOnClickListener(null);
        submitView = null;
        this.target = null;
    }
}
