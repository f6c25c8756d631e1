/*
 * Binds the five TextView fields of DiabetesAssistCheckFragment to their views by id, and clears
 * them again on unbind. ButterKnife.bind finds this class by the fragment's class name plus
 * _ViewBinding. The class writes the fields directly, so it must stay in the fragment's package
 * and the fields must not be private.
 */
package com.fenbetor.signfamily.fragment.mine.followup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbetor.signfamily.R;

public class DiabetesAssistCheckFragment_ViewBinding<T extends DiabetesAssistCheckFragment> implements Unbinder {
    protected T target;

    public DiabetesAssistCheckFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws with the quoted field name if the layout lacks the id or the view
        // found is not a TextView.
        target.mTvFastingBloodGlucose = Utils.findRequiredViewAsType(source, R.id.tv_fasting_blood_glucose, "field 'mTvFastingBloodGlucose'", TextView.class);
        target.mTvBloodGlucoseAfgerBreakfast = Utils.findRequiredViewAsType(source, R.id.tv_blood_glucose_after_breakfast, "field 'mTvBloodGlucoseAfgerBreakfast'", TextView.class);
        target.mTvGlycosylatedHemoglobin = Utils.findRequiredViewAsType(source, R.id.tv_glycosylated_hemoglobin, "field 'mTvGlycosylatedHemoglobin'", TextView.class);
        target.mTvCheckDate = Utils.findRequiredViewAsType(source, R.id.tv_check_date, "field 'mTvCheckDate'", TextView.class);
        target.mTvOthers = Utils.findRequiredViewAsType(source, R.id.tv_others, "field 'mTvOthers'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is nulled at the end of the first unbind, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvFastingBloodGlucose = null;
        target.mTvBloodGlucoseAfgerBreakfast = null;
        target.mTvGlycosylatedHemoglobin = null;
        target.mTvCheckDate = null;
        target.mTvOthers = null;

        this.target = null;
    }
}
