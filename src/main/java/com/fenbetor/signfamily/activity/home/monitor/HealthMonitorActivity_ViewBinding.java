/*
 * Wires the health monitor screen's views into a HealthMonitorActivity. The constructor looks up
 * three required text views and the view pager in the given root, stores them in the activity's
 * fields, and routes clicks on the three text views to the activity's onClick. The three clicked
 * views are also kept here so that unbind can detach their listeners later. unbind clears the
 * activity's fields, the listeners and the target, so it can succeed only once per binding.
 */
package com.fenbetor.signfamily.activity.home.monitor;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbetor.library.widget.viewpager.NoScrollViewPager;
import com.fenbetor.signfamily.R;

public class HealthMonitorActivity_ViewBinding<T extends HealthMonitorActivity> implements Unbinder {
  protected T target;

  private View bloodPressureMonitorView;

  private View bloodSugarMonitorView;

  private View lipidMonitorView;

  public HealthMonitorActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The same local is reused for each of the three lookups, so each view is copied into its own
    // field before the next lookup replaces it.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_blood_pressure_monitor, "field 'mTvBloodPressureMonitor' and method 'onClick'");
    target.mTvBloodPressureMonitor = Utils.castView(view, R.id.tv_blood_pressure_monitor, "field 'mTvBloodPressureMonitor'", TextView.class);
    bloodPressureMonitorView = view;
    // The debouncing listener filters out rapid repeat clicks, so a quick double tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_blood_sugar_monitor, "field 'mTvBloodSugarMonitor' and method 'onClick'");
    target.mTvBloodSugarMonitor = Utils.castView(view, R.id.tv_blood_sugar_monitor, "field 'mTvBloodSugarMonitor'", TextView.class);
    bloodSugarMonitorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lipid_monitor, "field 'mTvLipidMonitor' and method 'onClick'");
    target.mTvLipidMonitor = Utils.castView(view, R.id.tv_lipid_monitor, "field 'mTvLipidMonitor'", TextView.class);
    lipidMonitorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mVpMonitor = Utils.findRequiredViewAsType(source, R.id.vp_monitor, "field 'mVpMonitor'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run; a second call fails here instead of on the view
    // fields that were nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvBloodPressureMonitor = null;
    target.mTvBloodSugarMonitor = null;
    target.mTvLipidMonitor = null;
    target.mVpMonitor = null;

    bloodPressureMonitorView.setOnClickListener(null);
    bloodPressureMonitorView = null;
    bloodSugarMonitorView.setOnClickListener(null);
    bloodSugarMonitorView = null;
    lipidMonitorView.setOnClickListener(null);
    lipidMonitorView = null;

    this.target = null;
  }
}
