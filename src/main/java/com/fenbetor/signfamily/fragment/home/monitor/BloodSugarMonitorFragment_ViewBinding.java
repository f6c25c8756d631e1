/*
 * Binds BloodSugarMonitorFragment to its layout. The constructor sets mRvSuper and sends btn_add
 * clicks to the fragment's onClick. unbind, allowed only once, clears the field and the listener.
 */
package com.fenbetor.signfamily.fragment.home.monitor;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbetor.library.widget.recyclerview.SuperRecyclerView;
import com.fenbetor.signfamily.R;

public class BloodSugarMonitorFragment_ViewBinding<T extends BloodSugarMonitorFragment> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the listener, because the fragment keeps no field for this
   * button.
   */
  private View btnAddView;

  public BloodSugarMonitorFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mRvSuper = Utils.findRequiredViewAsType(source, R.id.recycle_view_super, "field 'mRvSuper'", SuperRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'onClick'");
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRvSuper = null;

    btnAddView.setOnClickListener(null);
    btnAddView = null;

    this.target = null;
  }
}
