/*
 * Assigns MedicalRecordActivity's mRvSuper from R.id.recycle_view_super in the source view when
 * constructed, and clears it in unbind. unbind works once; calling it again throws
 * IllegalStateException because target is already cleared.
 */
package com.fenbetor.signfamily.activity.home.drug;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbetor.library.widget.recyclerview.SuperRecyclerView;
import com.fenbetor.signfamily.R;

public class MedicalRecordActivity_ViewBinding<T extends MedicalRecordActivity> implements Unbinder {
  protected T target;

  public MedicalRecordActivity_ViewBinding(T target, View source) {
    this.target = target;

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
