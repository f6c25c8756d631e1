/*
 * Connects an AddLipidActivity to its layout. The constructor looks up the time, day, category,
 * arrow, name and value views and the delete button, and stores each in the target's field. It
 * gives the delete button and the title-bar, time, category and value rows a debouncing listener
 * that forwards each tap to the target's onClick. Those five views are also held here so that
 * unbind can remove their listeners. unbind nulls the target's fields and this object's own
 * fields, and a second call throws.
 */
package com.fenbetor.signfamily.activity.home.monitor;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbetor.signfamily.R;

public class AddLipidActivity_ViewBinding<T extends AddLipidActivity> implements Unbinder {
  /**
   * Cleared by unbind. A null value means the bindings were already released.
   */
  protected T target;

  private View timeView;

  private View btnDeleteView;

  private View titlebarRightView;

  private View categoryView;

  private View valueView;

  public AddLipidActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'mTvDay'", TextView.class);
    // A missing id or a view of the wrong type throws at bind time, with the quoted field name in
    // the message.
    target.mTvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'mTvCategory'", TextView.class);
    target.mIvCategory = Utils.findRequiredViewAsType(source, R.id.iv_arrow_category, "field 'mIvCategory'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'mTvValue'", TextView.class);
    // One lookup supplies both the mBtnDelete field and the click listener. The view is cast to
    // Button only for the field.
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'mBtnDelete' and method 'onClick'");
    target.mBtnDelete = Utils.castView(view, R.id.btn_delete, "field 'mBtnDelete'", Button.class);
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ctv_titlebar_right, "method 'onClick'");
    titlebarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_time, "method 'onClick'");
    timeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The category row's listener stays attached in edit mode too. The activity's onClick is what
    // ignores category taps there.
    view = Utils.findRequiredView(source, R.id.rl_category, "method 'onClick'");
    categoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_value, "method 'onClick'");
    valueView = view;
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
    // Calling unbind twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTime = null;
    target.mTvDay = null;
    target.mTvCategory = null;
    target.mIvCategory = null;
    target.mTvName = null;
    target.mTvValue = null;
    target.mBtnDelete = null;

    // Each listener holds the target, so it is removed before the view reference is dropped.
    // Otherwise the activity would stay reachable from the view.
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
    titlebarRightView.setOnClickListener(null);
    titlebarRightView = null;
    timeView.setOnClickListener(null);
    timeView = null;
    categoryView.setOnClickListener(null);
    categoryView = null;
    valueView.setOnClickListener(null);
    valueView = null;

    this.target = null;
  }
}
