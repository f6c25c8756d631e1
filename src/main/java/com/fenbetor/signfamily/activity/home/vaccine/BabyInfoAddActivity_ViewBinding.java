/*
 * Connects a BabyInfoAddActivity to its inflated layout. The constructor looks up each required
 * view by id, stores it in the activity's fields, and attaches click listeners that all forward to
 * the activity's single onClick(View). unbind reverses this by clearing the fields and listeners.
 * unbind can run only once, because it nulls target and throws on a second call. The constructor
 * needs the layout already set, since a missing id makes the lookup throw.
 */
package com.fenbetor.signfamily.activity.home.vaccine;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbetor.signfamily.R;

public class BabyInfoAddActivity_ViewBinding<T extends BabyInfoAddActivity> implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind treats null here as the already-unbound
   * marker.
   */
  protected T target;

  private View birthView;

  private View okView;

  private View boyView;

  private View girlView;

  public BabyInfoAddActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mEtRealname = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtRealname'", EditText.class);
    // The birth text view is both a field and a click source, so it is looked up once as a plain
    // View. It is then cast for the field and kept in birthView so its listener can be removed
    // later.
    view = Utils.findRequiredView(source, R.id.tv_birth, "field 'mTvBirth' and method 'onClick'");
    target.mTvBirth = Utils.castView(view, R.id.tv_birth, "field 'mTvBirth'", TextView.class);
    birthView = view;
    // ButterKnife's debouncing listener drops a rapid repeat tap before it reaches onClick. The
    // activity must tell the four click sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mCkBoy = Utils.findRequiredViewAsType(source, R.id.ck_boy, "field 'mCkBoy'", CheckedTextView.class);
    target.mCkGirl = Utils.findRequiredViewAsType(source, R.id.ck_girl, "field 'mCkGirl'", CheckedTextView.class);
    target.mLlSex = Utils.findRequiredViewAsType(source, R.id.ll_sex_picker, "field 'mLlSex'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The boy and girl rows receive the clicks, not the checked text views bound above.
    view = Utils.findRequiredView(source, R.id.ll_boy, "method 'onClick'");
    boyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_girl, "method 'onClick'");
    girlView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEtRealname = null;
    target.mTvBirth = null;
    target.mCkBoy = null;
    target.mCkGirl = null;
    target.mLlSex = null;

    // Each kept view has its listener removed before the reference is dropped, so a detached view
    // no longer calls back into the activity.
    birthView.setOnClickListener(null);
    birthView = null;
    okView.setOnClickListener(null);
    okView = null;
    boyView.setOnClickListener(null);
    boyView = null;
    girlView.setOnClickListener(null);
    girlView = null;

    this.target = null;
  }
}
