/*
 * Connects DrugSearchActivity to its layout. It looks up the search box, history section, type
 * spinner and history list by id, stores them in the activity's fields, and routes clicks on the
 * clear icon to the activity's onClick. unbind reverses this: it nulls those fields, removes the
 * click listener and drops the target. Calling unbind a second time throws IllegalStateException.
 */
package com.fenbetor.signfamily.activity.home.drugsearch;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbetor.library.widget.spinner.NiceSpinner;
import com.fenbetor.signfamily.R;

public class DrugSearchActivity_ViewBinding<T extends DrugSearchActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the click listener, since the activity has no field for the
   * clear icon.
   */
  private View viewIvClear;

  public DrugSearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mLlSearchHistory = Utils.findRequiredViewAsType(source, R.id.ll_search_history, "field 'mLlSearchHistory'", LinearLayout.class);
    target.mSpinnerType = Utils.findRequiredViewAsType(source, R.id.spinner_type, "field 'mSpinnerType'", NiceSpinner.class);
    target.mRvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'mRvHistory'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "method 'onClick'");
    viewIvClear = view;
    // The debouncing wrapper filters out rapid repeat clicks before they reach onClick.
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

    target.mEtSearch = null;
    target.mLlSearchHistory = null;
    target.mSpinnerType = null;
    target.mRvHistory = null;

    // Clearing the listener stops the icon from calling back into an activity whose view fields
    // are now null.
    viewIvClear.setOnClickListener(null);
    viewIvClear = null;

    this.target = null;
  }
}
