/*
 * Binds AuthorizeActivity's five text and image views onto its fields and attaches a debouncing
 * click listener on the agree button that calls the activity's no-argument onClick. The unbinder
 * keeps the button so unbind can detach the listener, clears the fields and throws
 * IllegalStateException if called twice.
 */
package com.fenbetor.signfamily.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenbetor.signfamily.R;

public class AuthorizeActivity$$ViewBinder<T extends AuthorizeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends AuthorizeActivity> implements Unbinder {
    protected T target;

    private View btnAgreeView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.mAvatar = finder.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mAvatar'", ImageView.class);
      target.mName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'mName'", TextView.class);
      target.mHospital = finder.findRequiredViewAsType(source, R.id.tv_hospital, "field 'mHospital'", TextView.class);
      target.mTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
      target.mIntroduce = finder.findRequiredViewAsType(source, R.id.tv_introduce, "field 'mIntroduce'", TextView.class);
      view = finder.findRequiredView(source, R.id.btn_agree, "method 'onClick'");
      btnAgreeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          // The activity's handler takes no argument, so the clicked view is dropped here.
          target.onClick();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // The target being null means unbind has already run once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mAvatar = null;
      target.mName = null;
      target.mHospital = null;
      target.mTitle = null;
      target.mIntroduce = null;

      btnAgreeView.setOnClickListener(null);
      btnAgreeView = null;

      this.target = null;
    }
  }
}
