/*
 * Wires the layout's lv_cost view into the fragment's mLvCost field when constructed, and fails if
 * that view is missing or of another type. unbind clears the field and the stored target, so a
 * second unbind throws IllegalStateException.
 */
package com.fenbetor.signfamily.fragment.healthrecord;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbetor.library.widget.listview.EndlessExpandableListView;
import com.fenbetor.signfamily.R;

public class DiagnosisCostFragemnt_ViewBinding<T extends DiagnosisCostFragemnt> implements Unbinder {
  protected T target;

  public DiagnosisCostFragemnt_ViewBinding(T target, View source) {
    this.target = target;
    target.mLvCost = Utils.findRequiredViewAsType(source,
        R.id.lv_cost, "field 'mLvCost'", EndlessExpandableListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLvCost = null;

    this.target = null;
  }
}
