/*
 * Looks up the recycler view and the search box by id and stores them into the activity's fields.
 * Unbind nulls them and drops the activity, so calling it twice throws IllegalStateException.
 */
package com.fenbetor.signfamily.activity.home.sign;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbetor.library.widget.recyclerview.SuperRecyclerView;
import com.fenbetor.signfamily.R;

public class YlkDoctorListActivity_ViewBinding<T extends YlkDoctorListActivity> implements Unbinder {
  protected T target;

  public YlkDoctorListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw, naming the field.
    target.mRvSuper = Utils.findRequiredViewAsType(source, R.id.recycle_view_super, "field 'mRvSuper'", SuperRecyclerView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRvSuper = null;
    target.mEtSearch = null;

    this.target = null;
  }
}
