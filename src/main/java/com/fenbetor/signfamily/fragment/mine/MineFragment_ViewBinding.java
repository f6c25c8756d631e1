/*
 * Generated ButterKnife binding for MineFragment. The constructor stores the avatar image and the
 * name text in the target's fields, and gives eight views a debouncing click listener that
 * forwards the clicked view to target.onClick. Each clickable view is kept in its own field so
 * unbind can detach its listener. unbind nulls the fragment fields, the listeners and these
 * references, and a second unbind throws IllegalStateException.
 */
package com.fenbetor.signfamily.fragment.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbetor.signfamily.R;

public class MineFragment_ViewBinding<T extends MineFragment> implements Unbinder {
  /**
   * Set to null by unbind; that null is what marks the bindings as cleared.
   */
  protected T target;

  /**
   * Held only so unbind can remove this view's listener; the same holds for the fields below.
   */
  private View avatarView;

  private View infoView;

  private View modifyPasswordView;

  private View memberView;

  private View feedbackView;

  private View aboutView;

  private View myRegisterView;

  private View followupView;

  public MineFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // One local variable is reused for every lookup. findRequiredView fails if the id is absent,
    // and the description string names the field or method in that error.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar' and method 'onClick'");
    // The same view serves as both the mIvAvatar field and a click target.
    target.mIvAvatar = Utils.castView(view, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    avatarView = view;
    // This listener passes clicks to doClick while suppressing rapid repeats, so one tap cannot
    // open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The name text has no click handler, so no View reference is kept for it.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_info, "method 'onClick'");
    infoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_modify_password, "method 'onClick'");
    modifyPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_member, "method 'onClick'");
    memberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_feedback, "method 'onClick'");
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about, "method 'onClick'");
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_myregister, "method 'onClick'");
    myRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_followup, "method 'onClick'");
    followupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Local copy, checked so that a repeated unbind fails fast instead of clearing a null target.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvAvatar = null;
    target.mTvName = null;

    // Clearing each listener drops the anonymous class's reference to target, so the views no
    // longer keep the fragment reachable.
    avatarView.setOnClickListener(null);
    avatarView = null;
    infoView.setOnClickListener(null);
    infoView = null;
    modifyPasswordView.setOnClickListener(null);
    modifyPasswordView = null;
    memberView.setOnClickListener(null);
    memberView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    myRegisterView.setOnClickListener(null);
    myRegisterView = null;
    followupView.setOnClickListener(null);
    followupView = null;

    // Done last, after every field and listener has been cleared.
    this.target = null;
  }
}
