/*
 * Binds the service screen's list, its empty-state layout and three tab labels into the activity's
 * fields. Taps on all three tabs go to one onClick, which tells them apart by view id. Every
 * lookup runs once in the InnerUnbinder constructor. The three tab views are also kept privately,
 * so unbind can remove their listeners after it clears the activity's fields.
 */
package com.fenbetor.signfamily.activity.home;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenbetor.library.widget.recyclerview.EmptyRecyclerView;
import com.fenbetor.signfamily.R;

public class ServiceActivity$$ViewBinder<T extends ServiceActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ServiceActivity> implements Unbinder {
    protected T target;

    private View basicMedicalServiceView;
    private View publicHealthServiceView;
    private View specialServiceView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // A missing id or a view of another type makes this lookup fail, and the error message
      // carries the quoted field name.
      target.mRvService = finder.findRequiredViewAsType(source, R.id.rv_service, "field 'mRvService'", EmptyRecyclerView.class);
      target.mRlEmpty = finder.findRequiredViewAsType(source, R.id.rl_empty, "field 'mRlEmpty'", RelativeLayout.class);
      basicMedicalServiceView = finder.findRequiredView(source, R.id.tv_basic_medical_service, "field 'mTvBasicMedicalService' and method 'onClick'");
      // The tab field is cast from the view already found, so the field and the click listener
      // share one view object.
      target.mTvBasicMedicalService = finder.castView(basicMedicalServiceView, R.id.tv_basic_medical_service, "field 'mTvBasicMedicalService'");
      // The debouncing listener drops a click that arrives before the previous click's posted
      // reset has run on the main thread, so a rapid double tap reaches onClick once.
      basicMedicalServiceView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
      publicHealthServiceView = finder.findRequiredView(source, R.id.tv_public_health_service, "field 'mTvPublicHealthService' and method 'onClick'");
      target.mTvPublicHealthService = finder.castView(publicHealthServiceView, R.id.tv_public_health_service, "field 'mTvPublicHealthService'");
      publicHealthServiceView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
      specialServiceView = finder.findRequiredView(source, R.id.tv_special_service, "field 'mTvSpecialService' and method 'onClick'");
      target.mTvSpecialService = finder.castView(specialServiceView, R.id.tv_special_service, "field 'mTvSpecialService'");
      specialServiceView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target is nulled at the end of unbind, so a second call throws here instead of touching
      // views already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mRvService = null;
      target.mRlEmpty = null;
      target.mTvBasicMedicalService = null;
      target.mTvPublicHealthService = null;
      target.mTvSpecialService = null;

      // Each listener is removed before its reference is dropped, since the anonymous listeners
      // hold the target activity.
      basicMedicalServiceView.setOnClickListener(null);
      basicMedicalServiceView = null;
      publicHealthServiceView.setOnClickListener(null);
      publicHealthServiceView = null;
      specialServiceView.setOnClickListener(null);
      specialServiceView = null;

      this.target = null;
    }
  }
}
