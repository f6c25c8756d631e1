package com.fenbetor.signfamily.fragment.healthrecord;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbetor.library.widget.listview.EndlessExpandableListView;
import com.fenbetor.signfamily.R;

/**
 * Binds mLvReport by view id. The view is required and must be an EndlessExpandableListView.
 */
public class ReportFragemnt_ViewBinding<T extends ReportFragemnt> implements Unbinder {
  protected T target;

  public ReportFragemnt_ViewBinding(T target, View source) {
    this.target = target;

    target.mLvReport = Utils.findRequiredViewAsType(source, R.id.lv_report, "field 'mLvReport'", EndlessExpandableListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Clearing twice throws, and the list reference is dropped afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLvReport = null;

    this.target = null;
  }
}
