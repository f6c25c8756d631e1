/*
 * ButterKnife binder for DiagnosisCostFragemnt with a single binding: the constructor finds
 * lv_cost in source, checks that it is an EndlessExpandableListView and stores it in the
 * fragment's mLvCost. unbind() nulls that field and the target, and throws IllegalStateException
 * if it is called again.
 */
package com.fenbetor.signfamily.fragment.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenbetor.library.widget.listview.EndlessExpandableListView;
import com.fenbetor.signfamily.R;

public class DiagnosisCostFragemnt$$ViewBinder<T extends DiagnosisCostFragemnt> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends DiagnosisCostFragemnt> implements Unbinder {
    protected T target;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // The fragment's setupAdapter sets an adapter on this field right after binding, so it must
      // already be assigned by then.
      target.mLvCost = finder.findRequiredViewAsType(source, R.id.lv_cost, "field 'mLvCost'", EndlessExpandableListView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mLvCost = null;

      this.target = null;
    }
  }
}
