/*
 * Wires DoctorInfoActivity's views. Nine required views are looked up and stored in the target's
 * fields. The three tab text views also get a debouncing listener that forwards to target.onClick,
 * and those three are kept here so unbind can remove their listeners. A second unbind throws
 * IllegalStateException.
 */
package com.fenbetor.signfamily.activity.doctor;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbetor.signfamily.R;

public class DoctorInfoActivity_ViewBinding<T extends DoctorInfoActivity> implements Unbinder {
  protected T target;

  private View basicTabView;
  private View publicTabView;
  private View specialTabView;

  public DoctorInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType does the lookup and the type check in one step; a missing id or wrong
    // view type throws with the field named in the description.
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'mTvIntroduction'", TextView.class);
    // All three tabs share the one onClick handler, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_basic_medical_service, "field 'mTvBasicMedicalService' and method 'onClick'");
    target.mTvBasicMedicalService = Utils.castView(view, R.id.tv_basic_medical_service, "field 'mTvBasicMedicalService'", TextView.class);
    basicTabView = view;
    // Debouncing drops repeat taps until the main thread has handled the first, so a quick double
    // tap switches tabs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_public_health_service, "field 'mTvPublicHealthService' and method 'onClick'");
    target.mTvPublicHealthService = Utils.castView(view, R.id.tv_public_health_service, "field 'mTvPublicHealthService'", TextView.class);
    publicTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_special_service, "field 'mTvSpecialService' and method 'onClick'");
    target.mTvSpecialService = Utils.castView(view, R.id.tv_special_service, "field 'mTvSpecialService'", TextView.class);
    specialTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list and the scroll view are fields only, with no listener, so no own reference is kept
    // for them.
    target.mRvService = Utils.findRequiredViewAsType(source, R.id.rv_service, "field 'mRvService'", RecyclerView.class);
    target.mScrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'mScrollview'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so this check rejects a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvTitle = null;
    target.mTvIntroduction = null;
    target.mTvBasicMedicalService = null;
    target.mTvPublicHealthService = null;
    target.mTvSpecialService = null;
    target.mRvService = null;
    target.mScrollview = null;

    // Listeners are removed before references are dropped so later taps cannot reach a destroyed
    // activity.
    basicTabView.setOnClickListener(null);
    basicTabView = null;
    publicTabView.setOnClickListener(null);
    publicTabView = null;
    specialTabView.setOnClickListener(null);
    specialTabView = null;

    // Clearing target last makes the guard at the top of unbind fail on any later call.
    this.target = null;
  }
}
