/*
 * Connects the three views that DiagnosisMedicineFragemnt uses for its medicine list to the
 * fragment's fields, and clears them again. bind creates an InnerUnbinder, whose constructor looks
 * up each view by id in the source and assigns it to the matching field. unbind later sets those
 * same fields to null, and it may run only once per bind.
 */
package com.fenbetor.signfamily.fragment.home;

import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.fenbetor.library.widget.recyclerview.EmptyRecyclerView;
import com.fenbetor.signfamily.R;

public class DiagnosisMedicineFragemnt$$ViewBinder<T extends DiagnosisMedicineFragemnt> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends DiagnosisMedicineFragemnt> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.mSlMedicine = finder.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSlMedicine'", SwipeToLoadLayout.class);
      target.mRvMedicine = finder.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRvMedicine'", EmptyRecyclerView.class);
      target.mRlEmpty = finder.findRequiredViewAsType(source, R.id.rl_empty, "field 'mRlEmpty'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
      // A second unbind finds target already null and throws instead of silently doing nothing.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");

      this.target.mSlMedicine = null;
      this.target.mRvMedicine = null;
      this.target.mRlEmpty = null;

      this.target = null;
    }
  }
}
