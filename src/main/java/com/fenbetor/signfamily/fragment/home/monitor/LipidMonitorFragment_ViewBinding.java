/*
 * Connects a LipidMonitorFragment to its inflated layout: the constructor looks up the list view
 * into mLvLipid and sends clicks on btn_add to the fragment's onClick through a debouncing
 * listener. unbind undoes both steps and clears the target, so a second call to unbind throws
 * IllegalStateException.
 */
package com.fenbetor.signfamily.fragment.home.monitor;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbetor.library.widget.listview.EndlessExpandableListView;
import com.fenbetor.signfamily.R;

public class LipidMonitorFragment_ViewBinding<T extends LipidMonitorFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener from this same button.
   */
  private View viewBtnAdd;

  public LipidMonitorFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mLvLipid = Utils.findRequiredViewAsType(source, R.id.lv_lipid, "field 'mLvLipid'", EndlessExpandableListView.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'onClick'");
    viewBtnAdd = view;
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

    target.mLvLipid = null;

    viewBtnAdd.setOnClickListener(null);
    viewBtnAdd = null;

    this.target = null;
  }
}
