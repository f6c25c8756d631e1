/*
 * Connects LiveMethodFragment's annotated view fields to the views inside an inflated root, and
 * later releases them. The constructor looks up each id in the source view and assigns the result,
 * cast to the field's class, directly to the package-visible field. unbind sets every one of those
 * fields back to null and then drops the target, so it can succeed only once per binding object.
 */
package com.fenbetor.signfamily.fragment.mine.followup;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbetor.signfamily.R;

/**
 * The type parameter lets the same binding serve any subclass of LiveMethodFragment.
 */
public class LiveMethodFragment_ViewBinding<T extends LiveMethodFragment> implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the binding as released.
     */
    protected T target;

    public LiveMethodFragment_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the quoted field, if the id is missing from the
        // source view or the view is not of the given class. A layout change that drops or retypes
        // any of these views therefore fails as soon as the binding is created.
        target.mRlSaltIntake = Utils.findRequiredViewAsType(source, R.id.rl_salt_intake, "field 'mRlSaltIntake'", RelativeLayout.class);
        target.mRlNextSaltIntake = Utils.findRequiredViewAsType(source, R.id.rl_next_salt_intake, "field 'mRlNextSaltIntake'", RelativeLayout.class);
        target.mRlMainFood = Utils.findRequiredViewAsType(source, R.id.rl_main_food, "field 'mRlMainFood'", RelativeLayout.class);
        target.mRlNextMainFood = Utils.findRequiredViewAsType(source, R.id.rl_next_main_food, "field 'mRlNextMainFood'", RelativeLayout.class);
        target.mTvDaySmoke = Utils.findRequiredViewAsType(source, R.id.tv_day_smoke, "field 'mTvDaySmoke'", TextView.class);
        target.mTvNextDaySmoke = Utils.findRequiredViewAsType(source, R.id.tv_next_day_smoke, "field 'mTvNextDaySmoke'", TextView.class);
        target.mTvDayDrink = Utils.findRequiredViewAsType(source, R.id.tv_day_drink, "field 'mTvDayDrink'", TextView.class);
        target.mTvNextDayDrink = Utils.findRequiredViewAsType(source, R.id.tv_next_day_drink, "field 'mTvNextDayDrink'", TextView.class);
        target.mTvRunRate = Utils.findRequiredViewAsType(source, R.id.tv_run_rate, "field 'mTvRunRate'", TextView.class);
        target.mTvNextRunRate = Utils.findRequiredViewAsType(source, R.id.tv_next_run_rate, "field 'mTvNextRunRate'", TextView.class);
        target.mTvRunTime = Utils.findRequiredViewAsType(source, R.id.tv_run_time, "field 'mTvRunTime'", TextView.class);
        target.mTvSaltIntake = Utils.findRequiredViewAsType(source, R.id.tv_salt_intake, "field 'mTvSaltIntake'", TextView.class);
        target.mTvMainFood = Utils.findRequiredViewAsType(source, R.id.tv_main_food, "field 'mTvMainFood'", TextView.class);
        target.mTvNextSaltIntake = Utils.findRequiredViewAsType(source, R.id.tv_next_salt_intake, "field 'mTvNextSaltIntake'", TextView.class);
        target.mTvNextMainFood = Utils.findRequiredViewAsType(source, R.id.tv_next_main_food, "field 'mTvNextMainFood'", TextView.class);
        target.mTvFollowupDoctorState = Utils.findRequiredViewAsType(source, R.id.tv_followup_doctor_state, "field 'mTvFollowupDoctorState'", TextView.class);
        target.mTvPsychologicalRecovery = Utils.findRequiredViewAsType(source, R.id.tv_psychological_recovery, "field 'mTvPsychologicalRecovery'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second call finds target null and throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing the fields stops the fragment object from holding views of a layout that is no
        // longer in use.
        target.mRlSaltIntake = null;
        target.mRlNextSaltIntake = null;
        target.mRlMainFood = null;
        target.mRlNextMainFood = null;
        target.mTvDaySmoke = null;
        target.mTvNextDaySmoke = null;
        target.mTvDayDrink = null;
        target.mTvNextDayDrink = null;
        target.mTvRunRate = null;
        target.mTvNextRunRate = null;
        target.mTvRunTime = null;
        target.mTvSaltIntake = null;
        target.mTvMainFood = null;
        target.mTvNextSaltIntake = null;
        target.mTvNextMainFood = null;
        target.mTvFollowupDoctorState = null;
        target.mTvPsychologicalRecovery = null;

        // Dropping the target makes any later unbind call fail at the check above.
        this.target = null;
    }
}
