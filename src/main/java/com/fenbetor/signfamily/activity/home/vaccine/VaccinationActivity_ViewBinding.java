/*
 * Attaches VaccinationActivity's title bar field and sends clicks from the title-bar right button
 * and the three tab buttons (plan, record, appointment) to the activity's lower-case
 * onclick(View), which selects by view id. unbind removes the four listeners, nulls the title bar
 * field and refuses to run a second time.
 */
package com.fenbetor.signfamily.activity.home.vaccine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbetor.library.widget.titlebar.Titlebar;
import com.fenbetor.signfamily.R;

public class VaccinationActivity_ViewBinding<T extends VaccinationActivity> implements Unbinder {
  protected T target;

  private View titleBarRightView;

  private View planView;

  private View recordView;

  private View appointmentView;

  public VaccinationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", Titlebar.class);
    // None of the four click views is stored in the activity, so this class keeps each one in its
    // own field to clear the listener later.
    view = Utils.findRequiredView(source, R.id.ctv_titlebar_right, "method 'onclick'");
    titleBarRightView = view;
    // A quick repeated tap is dropped by the debouncing listener before it reaches onclick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_vaccination_plan, "method 'onclick'");
    planView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_vaccination_recode, "method 'onclick'");
    recordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_appointment_recode, "method 'onclick'");
    appointmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the field stops the activity from holding the title bar after unbinding; the
    // following lines do the same for the click views kept here.
    target.mTitlebar = null;

    titleBarRightView.setOnClickListener(null);
    titleBarRightView = null;
    planView.setOnClickListener(null);
    planView = null;
    recordView.setOnClickListener(null);
    recordView = null;
    appointmentView.setOnClickListener(null);
    appointmentView = null;

    this.target = null;
  }
}
