/*
 * Connects an AddBloodSugarActivity to its layout. The constructor looks up four text views and a
 * delete button by id and stores them in the target's fields. It also gives five clickable views a
 * debouncing listener that passes each tap to the target's onClick. Those five views are kept in
 * this object's own fields so that unbind can detach their listeners later. unbind clears every
 * field the constructor set and may run only once.
 */
package com.fenbetor.signfamily.activity.home.monitor;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbetor.signfamily.R;

public class AddBloodSugarActivity_ViewBinding<T extends AddBloodSugarActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. A null value is what marks the bindings as
   * already cleared.
   */
  protected T target;

  private View btnDeleteView;

  private View titlebarRightView;

  private View timeView;

  private View mealsView;

  private View valueView;

  public AddBloodSugarActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted field name in its message if the id is missing
    // or the view has the wrong type. A layout mismatch therefore fails at bind time instead of
    // surfacing later as a null field.
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'mTvDay'", TextView.class);
    target.mTvMeals = Utils.findRequiredViewAsType(source, R.id.tv_meals, "field 'mTvMeals'", TextView.class);
    target.mTvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'mTvValue'", TextView.class);
    // The delete button is both a field and a click source, so one lookup serves both purposes.
    // The raw view is then cast separately for the field.
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'mBtnDelete' and method 'onClick'");
    target.mBtnDelete = Utils.castView(view, R.id.btn_delete, "field 'mBtnDelete'", Button.class);
    btnDeleteView = view;
    // Debouncing keeps a quick double tap from reaching onClick twice.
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
    view = Utils.findRequiredView(source, R.id.rl_time, "method 'onClick'");
    timeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_meals, "method 'onClick'");
    mealsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_value, "method 'onClick'");
    valueView = view;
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
    // A second unbind finds target null and throws instead of touching views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTime = null;
    target.mTvDay = null;
    target.mTvMeals = null;
    target.mTvValue = null;
    target.mBtnDelete = null;

    // Listeners are detached before the references are dropped. Each listener captures the target,
    // so a listener left on a view would keep the activity reachable through that view.
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
    titlebarRightView.setOnClickListener(null);
    titlebarRightView = null;
    timeView.setOnClickListener(null);
    timeView = null;
    mealsView.setOnClickListener(null);
    mealsView = null;
    valueView.setOnClickListener(null);
    valueView = null;

    this.target = null;
  }
}
