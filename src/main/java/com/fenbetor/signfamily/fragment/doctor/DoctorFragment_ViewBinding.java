/*
 * Generated view binding that finds the required SuperRecyclerView in the inflated layout and
 * assigns it to the fragment, then clears that field on unbind.
 */
package com.fenbetor.signfamily.fragment.doctor;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbetor.library.widget.recyclerview.SuperRecyclerView;
import com.fenbetor.signfamily.R;

public class DoctorFragment_ViewBinding<T extends DoctorFragment> implements Unbinder {
  protected T target;

  public DoctorFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Fails at bind time if the layout has no recycle_view_super of that type.
    target.mRvSuper = Utils.findRequiredViewAsType(source, R.id.recycle_view_super, "field 'mRvSuper'", SuperRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target is cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mRvSuper = null;

    this.target = null;
  }
}
