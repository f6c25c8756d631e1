/*
 * Finds rv_result as a SuperRecyclerView and assigns it to the activity's mRvResult. unbind nulls
 * that field and the stored target.
 */
package com.fenbetor.signfamily.activity.home.drugsearch;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbetor.library.widget.recyclerview.SuperRecyclerView;
import com.fenbetor.signfamily.R;

public class DrugSearchResultActivity_ViewBinding<T extends DrugSearchResultActivity> implements Unbinder {
  protected T target;

  public DrugSearchResultActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mRvResult = Utils.findRequiredViewAsType(source, R.id.rv_result, "field 'mRvResult'", SuperRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is null after the first unbind, so unbinding twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRvResult = null;

    this.target = null;
  }
}
