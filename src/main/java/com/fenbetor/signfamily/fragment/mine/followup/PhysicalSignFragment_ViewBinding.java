/*
 * Assigns PhysicalSignFragment's ten TextView fields and two RelativeLayout fields from the
 * inflated layout, and clears them on unbind. Each lookup is by resource id and is cast to the
 * field's declared class, with the quoted field name used in the failure message. unbind nulls all
 * twelve fields and then the target, so it works only once.
 */
package com.fenbetor.signfamily.fragment.mine.followup;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbetor.signfamily.R;

public class PhysicalSignFragment_ViewBinding<T extends PhysicalSignFragment> implements Unbinder {
    protected T target;

    public PhysicalSignFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Both rows must exist in the source layout even though showData hides one of them,
        // because a missing id throws here.
        target.mLayoutNextHeartRate = Utils.findRequiredViewAsType(source, R.id.rl_next_heart_rate, "field 'mLayoutNextHeartRate'", RelativeLayout.class);
        target.mLayoutArteriopalmus = Utils.findRequiredViewAsType(source, R.id.rl_arteriopalmus, "field 'mLayoutArteriopalmus'", RelativeLayout.class);
        target.mTvSystolicPressure = Utils.findRequiredViewAsType(source, R.id.tv_systolic_pressure, "field 'mTvSystolicPressure'", TextView.class);
        target.mTvDiastolicPressure = Utils.findRequiredViewAsType(source, R.id.tv_diastolic_pressure, "field 'mTvDiastolicPressure'", TextView.class);
        target.mTvHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'mTvHeight'", TextView.class);
        target.mTvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'mTvWeight'", TextView.class);
        target.mTvNextWeight = Utils.findRequiredViewAsType(source, R.id.tv_next_weight, "field 'mTvNextWeight'", TextView.class);
        target.mTvConstitutionalIndex = Utils.findRequiredViewAsType(source, R.id.tv_constitutional_index, "field 'mTvConstitutionalIndex'", TextView.class);
        target.mTvHeartRate = Utils.findRequiredViewAsType(source, R.id.tv_heart_rate, "field 'mTvHeartRate'", TextView.class);
        target.mTvNextHeartRate = Utils.findRequiredViewAsType(source, R.id.tv_next_heart_rate, "field 'mTvNextHeartRate'", TextView.class);
        target.mTvArteriopalmus = Utils.findRequiredViewAsType(source, R.id.tv_arteriopalmus, "field 'mTvArteriopalmus'", TextView.class);
        target.mTvOthers = Utils.findRequiredViewAsType(source, R.id.tv_others, "field 'mTvOthers'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A repeated unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling releases the fragment's hold on views of a layout that is no longer shown.
        target.mLayoutNextHeartRate = null;
        target.mLayoutArteriopalmus = null;
        target.mTvSystolicPressure = null;
        target.mTvDiastolicPressure = null;
        target.mTvHeight = null;
        target.mTvWeight = null;
        target.mTvNextWeight = null;
        target.mTvConstitutionalIndex = null;
        target.mTvHeartRate = null;
        target.mTvNextHeartRate = null;
        target.mTvArteriopalmus = null;
        target.mTvOthers = null;

        this.target = null;
    }
}
