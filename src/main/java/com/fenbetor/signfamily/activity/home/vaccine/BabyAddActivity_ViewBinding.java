/*
 * Wires the two recycler views and four clickable views of BabyAddActivity. The lists are looked
 * up and stored into the activity, and each clickable view gets a listener that passes the tapped
 * view to the activity's onClick. The clickable views are kept in fields so that unbind can remove
 * their listeners before everything is nulled. A second unbind throws IllegalStateException.
 */
package com.fenbetor.signfamily.activity.home.vaccine;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbetor.signfamily.R;

public class BabyAddActivity_ViewBinding<T extends BabyAddActivity> implements Unbinder {
  protected T target;

  private View addBabyView;

  private View okView;

  private View addMotherView;

  private View titlebarRightView;

  public BabyAddActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // This variable is reused for each clickable lookup before the view is saved into its own
    // field.
    View view;
    target.mRvBaby = Utils.findRequiredViewAsType(source, R.id.rv_baby, "field 'mRvBaby'", RecyclerView.class);
    target.mRvMother = Utils.findRequiredViewAsType(source, R.id.rv_mother, "field 'mRvMother'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_mother, "method 'onClick'");
    addMotherView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so a quick double tap on OK does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_baby, "method 'onClick'");
    addBabyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ctv_titlebar_right, "method 'onClick'");
    titlebarRightView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRvBaby = null;
    target.mRvMother = null;

    // Removing the listeners drops their references to the activity, which the views would
    // otherwise keep reachable.
    addMotherView.setOnClickListener(null);
    addMotherView = null;
    addBabyView.setOnClickListener(null);
    addBabyView = null;
    okView.setOnClickListener(null);
    okView = null;
    titlebarRightView.setOnClickListener(null);
    titlebarRightView = null;

    this.target = null;
  }
}
