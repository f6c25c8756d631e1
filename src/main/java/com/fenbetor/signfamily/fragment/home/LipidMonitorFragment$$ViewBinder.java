/*
 * Binds the lipid list view of LipidMonitorFragment and routes clicks on the add button to the
 * fragment's onClick. The InnerUnbinder constructor looks up both views and installs the click
 * listener. unbind nulls the list field and removes that listener, so the button no longer calls
 * into the fragment afterwards.
 */
package com.fenbetor.signfamily.fragment.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenbetor.library.widget.listview.EndlessExpandableListView;
import com.fenbetor.signfamily.R;

public class LipidMonitorFragment$$ViewBinder<T extends LipidMonitorFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends LipidMonitorFragment> implements Unbinder {
    protected T target;

    /**
     * Kept so that unbind can detach the listener installed on it.
     */
    private View btnAddView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.mLvLipid = finder.findRequiredViewAsType(source, R.id.lv_lipid, "field 'mLvLipid'", EndlessExpandableListView.class);
      btnAddView = finder.findRequiredView(source, R.id.btn_add, "method 'onClick'");
      // DebouncingOnClickListener drops a click that comes right after another, so a quick double
      // tap reaches onClick once.
      btnAddView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
    }

    @Override
    public void unbind() {
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");

      this.target.mLvLipid = null;

      btnAddView.setOnClickListener(null);
      btnAddView = null;

      this.target = null;
    }
  }
}
