/*
 * Binds SignDoctorDetailActivity's views from the layout and sends clicks on the action text to
 * its onClick. unbind reverses this by nulling each field, removing that one listener and clearing
 * the target.
 */
package com.fenbetor.signfamily.activity.home.sign;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbetor.signfamily.R;

public class SignDoctorDetailActivity_ViewBinding<T extends SignDoctorDetailActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the click listener from the action view.
     */
    private View actionView;

    public SignDoctorDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each required lookup throws when the id is missing or the view type differs, so a layout
        // mismatch shows up at bind time.
        target.mRvSuper = Utils.findRequiredViewAsType(source, R.id.conversation, "field 'mRvSuper'", RecyclerView.class);
        target.mQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'mQrCode'", ImageView.class);
        target.mAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mAvatar'", ImageView.class);
        target.mName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mName'", TextView.class);
        target.mHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'mHospital'", TextView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
        target.mIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'mIntroduce'", TextView.class);
        target.mTvServiceCount = Utils.findRequiredViewAsType(source, R.id.tv_service_count, "field 'mTvServiceCount'", TextView.class);
        target.mLlService = Utils.findRequiredViewAsType(source, R.id.ll_service, "field 'mLlService'", LinearLayout.class);
        target.mLlQrCde = Utils.findRequiredViewAsType(source, R.id.ll_qrcode, "field 'mLlQrCde'", LinearLayout.class);
        // The action view is both a field and the click source, so it is looked up once and then
        // cast for the field.
        View action = Utils.findRequiredView(source, R.id.tv_action, "field 'mTvAction' and method 'onClick'");
        target.mTvAction = Utils.castView(action, R.id.tv_action, "field 'mTvAction'", TextView.class);
        actionView = action;
        // Debouncing drops a click that comes too soon after the previous one, so a quick double
        // tap does not send two friend requests or open chat twice.
        action.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRvSuper = null;
        target.mQrCode = null;
        target.mAvatar = null;
        target.mName = null;
        target.mHospital = null;
        target.mTitle = null;
        target.mIntroduce = null;
        target.mTvServiceCount = null;
        target.mLlService = null;
        target.mLlQrCde = null;
        target.mTvAction = null;

        // Removing the listener drops the view's reference to the anonymous listener, which holds
        // the activity.
        actionView.setOnClickListener(null);
        actionView = null;
        this.target = null;
    }
}
