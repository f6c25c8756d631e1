/*
 * Fills the activity's tab layout and pager fields by looking up their ids under the given root
 * view. unbind nulls both fields and the stored target, so calling unbind a second time throws
 * IllegalStateException.
 */
package com.fenbetor.signfamily.activity.home.vaccine;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbetor.signfamily.R;

public class VaccinationTableActivity_ViewBinding<T extends VaccinationTableActivity> implements Unbinder {
  protected T target;

  public VaccinationTableActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the id is absent from the layout or the view is not a TabLayout. The quoted text
    // names the field in that error.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTabLayout = null;
    target.mViewPager = null;

    this.target = null;
  }
}
