/*
 * Binds ReservationDialogActivity's four view fields and routes clicks from five views (date,
 * organisation, confirm, cancel and close area) to its onClick(View), which dispatches on view id.
 * The date and organisation text views are both fields and click sources, so each is found once
 * and then cast. unbind clears the fields and listeners and throws IllegalStateException if called
 * after an earlier unbind.
 */
package com.fenbetor.signfamily.activity.home.vaccine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbetor.signfamily.R;

public class ReservationDialogActivity_ViewBinding<T extends ReservationDialogActivity> implements Unbinder {
  /**
   * Null after unbind; that null is how a second unbind is detected.
   */
  protected T target;

  private View reservationDateView;

  private View orgView;

  private View okView;

  private View cancelView;

  private View closeView;

  public ReservationDialogActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mEtEtmykh = Utils.findRequiredViewAsType(source, R.id.et_etmykh, "field 'mEtEtmykh'", EditText.class);
    target.mTvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'mTvBirthday'", TextView.class);
    // The description names both the field and the method, so a failed lookup reports every use
    // that needed this id.
    view = Utils.findRequiredView(source, R.id.tv_reservation_date, "field 'mTvReservationDate' and method 'onClick'");
    target.mTvReservationDate = Utils.castView(view, R.id.tv_reservation_date, "field 'mTvReservationDate'", TextView.class);
    reservationDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_org, "field 'mTvOrg' and method 'onClick'");
    target.mTvOrg = Utils.castView(view, R.id.tv_org, "field 'mTvOrg'", TextView.class);
    orgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Confirm, cancel and close have no field in the activity, so their views are held only here
    // for listener removal.
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_close, "method 'onClick'");
    closeView = view;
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

    target.mEtEtmykh = null;
    target.mTvBirthday = null;
    target.mTvReservationDate = null;
    target.mTvOrg = null;

    // Listeners are cleared before the references are dropped, so these views stop calling into
    // the activity once it is unbound.
    reservationDateView.setOnClickListener(null);
    reservationDateView = null;
    orgView.setOnClickListener(null);
    orgView = null;
    okView.setOnClickListener(null);
    okView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    closeView.setOnClickListener(null);
    closeView = null;

    this.target = null;
  }
}
