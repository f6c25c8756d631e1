/*
 * Looks up the title bar and the list by id and puts them into the activity's fields, throwing if
 * either view is missing or has another type. unbind nulls both fields and the target, so calling
 * unbind again throws IllegalStateException.
 */
package com.fenbetor.signfamily.activity.healthrecord;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbetor.library.widget.titlebar.Titlebar;
import com.fenbetor.signfamily.R;

public class DetailObservationReportActivity_ViewBinding<T extends DetailObservationReportActivity> implements Unbinder {
  protected T target;

  public DetailObservationReportActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", Titlebar.class);
    target.mRvItem = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'mRvItem'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitlebar = null;
    target.mRvItem = null;

    // Dropping the target also makes any later unbind hit the guard above.
    this.target = null;
  }
}
