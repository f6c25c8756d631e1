/*
 * Binds PostpartumFirstFragment's four TextView fields by id and clears them on unbind. A missing
 * id, or a view of another class, throws while the binding is built, and a second unbind throws
 * because the target is already cleared.
 */
package com.fenbetor.signfamily.fragment.mine.followup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbetor.signfamily.R;

public class PostpartumFirstFragment_ViewBinding<T extends PostpartumFirstFragment> implements Unbinder {
    protected T target;

    public PostpartumFirstFragment_ViewBinding(T target, View source) {
        this.target = target;

        // All four ids must be present in the source view passed in.
        target.mTvFollowupDate = Utils.findRequiredViewAsType(source, R.id.tv_followup_date, "field 'mTvFollowupDate'", TextView.class);
        target.mTvBodyTemperature = Utils.findRequiredViewAsType(source, R.id.tv_body_temperature, "field 'mTvBodyTemperature'", TextView.class);
        target.mTvBloodPressure = Utils.findRequiredViewAsType(source, R.id.tv_blood_pressure, "field 'mTvBloodPressure'", TextView.class);
        target.mTvNextVisitDate = Utils.findRequiredViewAsType(source, R.id.tv_next_visit_date, "field 'mTvNextVisitDate'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvFollowupDate = null;
        target.mTvBodyTemperature = null;
        target.mTvBloodPressure = null;
        target.mTvNextVisitDate = null;

        this.target = null;
    }
}
