/*
 * ButterKnife binder for BloodPressureMonitorFragment: bind() creates an InnerUnbinder whose
 * constructor looks up the swipe layout, the list and the empty view in source and assigns them to
 * the fragment's fields, then routes clicks on the add button to the fragment's onClick. unbind()
 * reverses this by nulling those fields, detaching the click listener and dropping the target, so
 * it must follow bind and can succeed only once.
 */
package com.fenbetor.signfamily.fragment.home;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.fenbetor.library.widget.recyclerview.EmptyRecyclerView;
import com.fenbetor.signfamily.R;

public class BloodPressureMonitorFragment$$ViewBinder<T extends BloodPressureMonitorFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends BloodPressureMonitorFragment> implements Unbinder {
    protected T target;

    private View addButton;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // These are required lookups: a view that is absent, or of another type, makes binding fail
      // here instead of leaving a null field.
      target.mSlRecord = finder.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSlRecord'", SwipeToLoadLayout.class);
      target.mRvRecord = finder.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRvRecord'", EmptyRecyclerView.class);
      target.mRlEmpty = finder.findRequiredViewAsType(source, R.id.rl_empty, "field 'mRlEmpty'", RelativeLayout.class);
      // The button is kept in a field only so that unbind() can remove its listener later.
      addButton = finder.findRequiredView(source, R.id.btn_add, "method 'onClick'");
      addButton.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind() finds target already null and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mSlRecord = null;
      target.mRvRecord = null;
      target.mRlEmpty = null;

      addButton.setOnClickListener(null);
      addButton = null;

      this.target = null;
    }
  }
}
