/*
 * Binds AuthorizeActivity's views in ButterKnife style. The constructor fills the avatar, name,
 * hospital, title and introduction fields from the source view and routes btn_agree taps to the
 * target's no-argument onClick. unbind nulls those fields, detaches the listener and clears the
 * target, so a second call throws.
 */
package com.fenbetor.signfamily.activity.home.sign;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbetor.signfamily.R;

public class AuthorizeActivity_ViewBinding<T extends AuthorizeActivity> implements Unbinder {
  protected T target;

  private View viewAgree;

  public AuthorizeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or has another type; the quoted text names the field
    // in that error.
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mAvatar'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mName'", TextView.class);
    target.mHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'mHospital'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'mIntroduce'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_agree, "method 'onClick'");
    viewAgree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The target's onClick takes no parameters, so the clicked view v is dropped.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAvatar = null;
    target.mName = null;
    target.mHospital = null;
    target.mTitle = null;
    target.mIntroduce = null;

    // Removing the listener stops the button from keeping the activity reachable after unbinding.
    viewAgree.setOnClickListener(null);
    viewAgree = null;

    this.target = null;
  }
}
