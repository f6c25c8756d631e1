/*
 * Binds HealthMonitorActivity's three tab labels and its pager. Each label is looked up once, cast
 * to its TextView field and given a click listener that calls the activity's onClick, so the same
 * view serves as both field and click target. The pager is looked up by type alone. The unbinder
 * keeps the three label views so unbind can detach their listeners, and unbind throws if called
 * twice.
 */
package com.fenbetor.signfamily.activity.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenbetor.library.widget.viewpager.NoScrollViewPager;
import com.fenbetor.signfamily.R;

public class HealthMonitorActivity$$ViewBinder<T extends com.fenbetor.signfamily.activity.home.HealthMonitorActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.fenbetor.signfamily.activity.home.HealthMonitorActivity> implements Unbinder {
    protected T target;

    private View bloodPressureView;

    private View bloodSugarView;

    private View lipidView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The description names both the field and the method, so the error for a missing id reports
      // both uses.
      view = finder.findRequiredView(source, R.id.tv_blood_pressure_monitor, "field 'mTvBloodPressureMonitor' and method 'onClick'");
      // castView converts the view already found to the field's type instead of looking it up
      // again.
      target.mTvBloodPressureMonitor = finder.castView(view, R.id.tv_blood_pressure_monitor, "field 'mTvBloodPressureMonitor'");
      bloodPressureView = view;
      // The debouncing listener drops a tap that follows another before it is released, so quick
      // taps on two labels call onClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_blood_sugar_monitor, "field 'mTvBloodSugarMonitor' and method 'onClick'");
      target.mTvBloodSugarMonitor = finder.castView(view, R.id.tv_blood_sugar_monitor, "field 'mTvBloodSugarMonitor'");
      bloodSugarView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_lipid_monitor, "field 'mTvLipidMonitor' and method 'onClick'");
      target.mTvLipidMonitor = finder.castView(view, R.id.tv_lipid_monitor, "field 'mTvLipidMonitor'");
      lipidView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      target.mVpMonitor = finder.findRequiredViewAsType(source, R.id.vp_monitor, "field 'mVpMonitor'", NoScrollViewPager.class);
    }

    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mTvBloodPressureMonitor = null;
      target.mTvBloodSugarMonitor = null;
      target.mTvLipidMonitor = null;
      target.mVpMonitor = null;

      // The listeners are removed through these private copies, because the activity's fields for
      // the same labels were already set to null above.
      bloodPressureView.setOnClickListener(null);
      bloodPressureView = null;
      bloodSugarView.setOnClickListener(null);
      bloodSugarView = null;
      lipidView.setOnClickListener(null);
      lipidView = null;

      this.target = null;
    }
  }
}
