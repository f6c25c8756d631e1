/*
 * Fills the activity's date text view and recycler view from the layout, and routes clicks on the
 * date view to the activity's onClick. unbind clears both fields, detaches the click listener and
 * nulls the target, so a second unbind throws IllegalStateException.
 */
package com.fenbetor.signfamily.activity.home.vaccine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbetor.library.widget.recyclerview.SuperRecyclerView;
import com.fenbetor.signfamily.R;

public class VaccineTimeListActivity_ViewBinding<T extends VaccineTimeListActivity> implements Unbinder {
  protected T target;

  private View bespeakDateView;

  public VaccineTimeListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler. The message names both, for the
    // error thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_bespeak_date, "field 'mTvDate' and method 'onClick'");
    target.mTvDate = Utils.castView(view, R.id.tv_bespeak_date, "field 'mTvDate'", TextView.class);
    bespeakDateView = view;
    // DebouncingOnClickListener drops clicks that come in rapid succession, so a double tap does
    // not open the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mRvSuper = Utils.findRequiredViewAsType(source, R.id.recycle_view_super, "field 'mRvSuper'", SuperRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvDate = null;
    target.mRvSuper = null;

    // The view is kept in bespeakDateView only so this line can remove the listener, which holds a
    // reference to the activity.
    bespeakDateView.setOnClickListener(null);
    bespeakDateView = null;

    this.target = null;
  }
}
