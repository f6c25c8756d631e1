/*
 * Assigns PharmacyListActivity's three view fields from R.id.ll_spinner, R.id.spinner_pharmacy and
 * R.id.recycle_view_super in the source view when constructed, and clears them in unbind. Each
 * required lookup fails during construction if its view is missing or of another type.
 */
package com.fenbetor.signfamily.activity.home.drug;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbetor.library.widget.recyclerview.SuperRecyclerView;
import com.fenbetor.library.widget.spinner.NiceSpinner;
import com.fenbetor.signfamily.R;

public class PharmacyListActivity_ViewBinding<T extends PharmacyListActivity> implements Unbinder {
  protected T target;

  public PharmacyListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mLlSpinner = Utils.findRequiredViewAsType(source, R.id.ll_spinner, "field 'mLlSpinner'", LinearLayout.class);
    target.mSpinnerPharmacy = Utils.findRequiredViewAsType(source, R.id.spinner_pharmacy, "field 'mSpinnerPharmacy'", NiceSpinner.class);
    target.mRvSuper = Utils.findRequiredViewAsType(source, R.id.recycle_view_super, "field 'mRvSuper'", SuperRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind is single-use: once target is cleared, another call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLlSpinner = null;
    target.mSpinnerPharmacy = null;
    target.mRvSuper = null;

    this.target = null;
  }
}
