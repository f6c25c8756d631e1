/*
 * Wires recycle_view_super and ll_item_title into the fragment's mRvSuper and mItemTitle fields,
 * each lookup failing if the view is absent or of the wrong type. unbind nulls both fields and the
 * target, so calling it a second time throws IllegalStateException.
 */
package com.fenbetor.signfamily.fragment.healthrecord;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbetor.library.widget.recyclerview.SuperRecyclerView;
import com.fenbetor.signfamily.R;

public class DiagnosisMedicineFragemnt_ViewBinding<T extends DiagnosisMedicineFragemnt> implements Unbinder {
  protected T target;

  public DiagnosisMedicineFragemnt_ViewBinding(T target, View source) {
    this.target = target;
    target.mRvSuper = Utils.findRequiredViewAsType(source,
        R.id.recycle_view_super, "field 'mRvSuper'", SuperRecyclerView.class);
    target.mItemTitle = Utils.findRequiredViewAsType(source,
        R.id.ll_item_title, "field 'mItemTitle'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRvSuper = null;
    target.mItemTitle = null;

    this.target = null;
  }
}
