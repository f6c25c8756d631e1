/*
 * Binds DetailObservationReportActivity's title bar and item list. The InnerUnbinder constructor
 * looks up both required views by id and stores them on the activity, and unbind sets them back to
 * null. There are no click bindings, so unbind only clears fields, and a second unbind throws
 * because target is already null.
 */
package com.fenbetor.signfamily.activity.home;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenbetor.library.widget.titlebar.Titlebar;
import com.fenbetor.signfamily.R;

public class DetailObservationReportActivity$$ViewBinder<T extends com.fenbetor.signfamily.activity.home.DetailObservationReportActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.fenbetor.signfamily.activity.home.DetailObservationReportActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.mTitlebar = finder.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", Titlebar.class);
      target.mRvItem = finder.findRequiredViewAsType(source, R.id.rv_item, "field 'mRvItem'", RecyclerView.class);
    }

    public void unbind() {
      T target = this.target;
      // A null target means this unbinder has already run, so each one can be used only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mTitlebar = null;
      target.mRvItem = null;

      this.target = null;
    }
  }
}
