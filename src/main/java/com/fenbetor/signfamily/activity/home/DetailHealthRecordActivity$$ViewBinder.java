/*
 * Connects a DetailHealthRecordActivity to its layout views. bind hands the work to an
 * InnerUnbinder. Its constructor looks up each required view by id through the Finder and stores
 * it in the activity's fields. It also attaches click listeners to the four tab rows, and each
 * listener forwards to the activity's onClick. The unbinder keeps its own references to those rows
 * so unbind can detach their listeners after clearing the activity's fields. Binding and unbinding
 * must alternate: calling unbind on an instance already cleared throws.
 */
package com.fenbetor.signfamily.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenbetor.library.widget.viewpager.NoScrollViewPager;
import com.fenbetor.signfamily.R;

public class DetailHealthRecordActivity$$ViewBinder<T extends com.fenbetor.signfamily.activity.home.DetailHealthRecordActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Each call returns a fresh unbinder, and the caller keeps it to release these views later.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.fenbetor.signfamily.activity.home.DetailHealthRecordActivity> implements Unbinder {
    protected T target;

    /**
     * Held only so unbind can remove this row's listener, because the activity has no field for
     * the row itself.
     */
    private View treatmentView;

    private View feeView;

    private View drugView;

    private View inspectView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Each lookup is required. The Finder must find a view of the given type under this id, and
      // the quoted description names the field in the error it raises when it cannot.
      target.mViewPager = finder.findRequiredViewAsType(source, R.id.vp, "field 'mViewPager'", NoScrollViewPager.class);
      target.mIvTreatment = finder.findRequiredViewAsType(source, R.id.iv_treatment, "field 'mIvTreatment'", ImageView.class);
      target.mTvTreatment = finder.findRequiredViewAsType(source, R.id.tv_treatment, "field 'mTvTreatment'", TextView.class);
      target.mIvFee = finder.findRequiredViewAsType(source, R.id.iv_fee, "field 'mIvFee'", ImageView.class);
      target.mTvFee = finder.findRequiredViewAsType(source, R.id.tv_fee, "field 'mTvFee'", TextView.class);
      target.mIvDrug = finder.findRequiredViewAsType(source, R.id.iv_drug, "field 'mIvDrug'", ImageView.class);
      target.mTvDrug = finder.findRequiredViewAsType(source, R.id.tv_drug, "field 'mTvDrug'", TextView.class);
      target.mIvInspect = finder.findRequiredViewAsType(source, R.id.iv_inspect, "field 'mIvInspect'", ImageView.class);
      target.mTvInspect = finder.findRequiredViewAsType(source, R.id.tv_inspect, "field 'mTvInspect'", TextView.class);
      // The row is looked up only for its click and is not stored on the activity; the description
      // names onClick as the binding that needs it.
      view = finder.findRequiredView(source, R.id.ll_treatment, "method 'onClick'");
      treatmentView = view;
      // DebouncingOnClickListener drops a tap that arrives before the previous one is released, so
      // quick taps across the tab rows call onClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_fee, "method 'onClick'");
      feeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_drug, "method 'onClick'");
      drugView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_inspect, "method 'onClick'");
      inspectView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }

    public void unbind() {
      T target = this.target;
      // A second unbind finds target null and throws, so each unbinder can be used only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mViewPager = null;
      target.mIvTreatment = null;
      target.mTvTreatment = null;
      target.mIvFee = null;
      target.mTvFee = null;
      target.mIvDrug = null;
      target.mTvDrug = null;
      target.mIvInspect = null;
      target.mTvInspect = null;

      // Removing the listeners also drops the anonymous listeners' hold on target, so these rows
      // no longer keep the activity reachable.
      treatmentView.setOnClickListener(null);
      treatmentView = null;
      feeView.setOnClickListener(null);
      feeView = null;
      drugView.setOnClickListener(null);
      drugView = null;
      inspectView.setOnClickListener(null);
      inspectView = null;

      // target is cleared last, and the null check above relies on it to detect an unbinder that
      // has already run.
      this.target = null;
    }
  }
}
