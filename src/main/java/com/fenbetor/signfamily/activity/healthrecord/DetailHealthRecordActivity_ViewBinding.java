/*
 * Binds the activity's pager, icon and label fields by id, and routes taps on the four tab rows to
 * the activity's onClick. Each row is kept in its own field so that unbind can detach its
 * listener. Every listener passes the tapped view itself, which is why onClick can switch on view
 * id. unbind clears the fields, the listeners and the target, and throws if it is called twice.
 */
package com.fenbetor.signfamily.activity.healthrecord;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbetor.library.widget.viewpager.NoScrollViewPager;
import com.fenbetor.signfamily.R;

public class DetailHealthRecordActivity_ViewBinding<T extends DetailHealthRecordActivity> implements Unbinder {
  protected T target;

  private View viewTreatment;

  private View viewFee;

  private View viewDrug;

  private View viewInspect;

  /**
   * target is final because the anonymous listeners below capture it.
   */
  public DetailHealthRecordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mViewPager'", NoScrollViewPager.class);
    target.mIvTreatment = Utils.findRequiredViewAsType(source, R.id.iv_treatment, "field 'mIvTreatment'", ImageView.class);
    target.mTvTreatment = Utils.findRequiredViewAsType(source, R.id.tv_treatment, "field 'mTvTreatment'", TextView.class);
    target.mIvFee = Utils.findRequiredViewAsType(source, R.id.iv_fee, "field 'mIvFee'", ImageView.class);
    target.mTvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'mTvFee'", TextView.class);
    target.mIvDrug = Utils.findRequiredViewAsType(source, R.id.iv_drug, "field 'mIvDrug'", ImageView.class);
    target.mTvDrug = Utils.findRequiredViewAsType(source, R.id.tv_drug, "field 'mTvDrug'", TextView.class);
    target.mIvInspect = Utils.findRequiredViewAsType(source, R.id.iv_inspect, "field 'mIvInspect'", ImageView.class);
    target.mTvInspect = Utils.findRequiredViewAsType(source, R.id.tv_inspect, "field 'mTvInspect'", TextView.class);
    // The quoted text names the method that needs this view, and it appears in the exception
    // thrown if ll_treatment is missing from the layout.
    view = Utils.findRequiredView(source, R.id.ll_treatment, "method 'onClick'");
    viewTreatment = view;
    // DebouncingOnClickListener filters out rapid repeated taps and calls doClick for the rest;
    // doClick forwards the view so onClick sees R.id.ll_treatment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fee, "method 'onClick'");
    viewFee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_drug, "method 'onClick'");
    viewDrug = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_inspect, "method 'onClick'");
    viewInspect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise throw NullPointerException on the
    // already-cleared row fields below.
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

    // Removing each listener breaks the path from the row view through the anonymous class to the
    // activity, and the field is then nulled.
    viewTreatment.setOnClickListener(null);
    viewTreatment = null;
    viewFee.setOnClickListener(null);
    viewFee = null;
    viewDrug.setOnClickListener(null);
    viewDrug = null;
    viewInspect.setOnClickListener(null);
    viewInspect = null;

    this.target = null;
  }
}
