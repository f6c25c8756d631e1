/*
 * Fills the activity's SuperRecyclerView field from the layout and clears it on unbind. Once
 * unbind has run, target is null and a second call throws IllegalStateException.
 */
package com.fenbetor.signfamily.activity.home.vaccine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbetor.library.widget.recyclerview.SuperRecyclerView;
import com.fenbetor.signfamily.R;

public class VaccineHospitalListActivity_ViewBinding<T extends VaccineHospitalListActivity> implements Unbinder {
  protected T target;

  public VaccineHospitalListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a SuperRecyclerView.
    target.mRvSuper = Utils.findRequiredViewAsType(source, R.id.recycle_view_super, "field 'mRvSuper'", SuperRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRvSuper = null;

    this.target = null;
  }
}
