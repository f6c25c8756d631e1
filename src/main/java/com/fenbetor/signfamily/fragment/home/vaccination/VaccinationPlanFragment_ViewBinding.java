/*
 * Connects the four views the plan fragment marks with @BindView to their layout ids, and clears
 * them again. The constructor looks each id up in the given root view and casts it to the field's
 * type. Butter Knife's findRequiredViewAsType throws when a required view is absent, so the layout
 * must contain all four ids. unbind nulls every field and the stored target, so a second unbind
 * call fails with IllegalStateException.
 */
package com.fenbetor.signfamily.fragment.home.vaccination;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbetor.library.widget.indicator.ViewpageTabPageIndicator;
import com.fenbetor.signfamily.R;

public class VaccinationPlanFragment_ViewBinding<T extends VaccinationPlanFragment> implements Unbinder {
  protected T target;

  public VaccinationPlanFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mVpVaccinationPlan = Utils.findRequiredViewAsType(source, R.id.vp_vaccination_plan, "field 'mVpVaccinationPlan'", ViewPager.class);
    target.mTabPageIndicator = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabPageIndicator'", ViewpageTabPageIndicator.class);
    target.mTvVaccinationCompleted = Utils.findRequiredViewAsType(source, R.id.tv_vaccination_completed, "field 'mTvVaccinationCompleted'", TextView.class);
    target.mLlVaccinationPlan = Utils.findRequiredViewAsType(source, R.id.ll_vaccination_plan, "field 'mLlVaccinationPlan'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mVpVaccinationPlan = null;
    target.mTabPageIndicator = null;
    target.mTvVaccinationCompleted = null;
    target.mLlVaccinationPlan = null;

    this.target = null;
  }
}
