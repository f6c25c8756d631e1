/*
 * Wires PayActivity's views and clicks. The constructor looks up seven required views, stores the
 * three radio buttons in the target's fields, and sends every click on all seven to target.onClick
 * through a debouncing listener. Each bound view is also kept in a field here so unbind can detach
 * its listener later. unbind nulls the target's fields and its own references.
 */
package com.fenbetor.signfamily.activity;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbetor.signfamily.R;

public class PayActivity_ViewBinding<T extends PayActivity> implements Unbinder {
  protected T target;

  private View rbMyAccountView;
  private View rbAliPayView;
  private View rbWeixinPayView;
  private View btnPayNowView;
  private View llMyAccountView;
  private View llAliPayView;
  private View llWeixinPayView;

  public PayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.rb_my_account, "field 'mRbAccount' and method 'onClick'");
    // castView checks that the found view really is a RadioButton before it is assigned to the
    // field.
    target.mRbAccount = Utils.castView(view, R.id.rb_my_account, "field 'mRbAccount'", RadioButton.class);
    rbMyAccountView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the
    // previous one, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_ali_pay, "field 'mRbAlipay' and method 'onClick'");
    target.mRbAlipay = Utils.castView(view, R.id.rb_ali_pay, "field 'mRbAlipay'", RadioButton.class);
    rbAliPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_weixin_pay, "field 'mRbWeixinpay' and method 'onClick'");
    target.mRbWeixinpay = Utils.castView(view, R.id.rb_weixin_pay, "field 'mRbWeixinpay'", RadioButton.class);
    rbWeixinPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The pay button and the three row containers get only a click listener, with no field on the
    // target.
    view = Utils.findRequiredView(source, R.id.btn_pay_now, "method 'onClick'");
    btnPayNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_account, "method 'onClick'");
    llMyAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ali_pay, "method 'onClick'");
    llAliPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_weixin_pay, "method 'onClick'");
    llWeixinPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call fails here rather than dereferencing
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRbAccount = null;
    target.mRbAlipay = null;
    target.mRbWeixinpay = null;

    // Each listener is removed before the reference is dropped, so a later click cannot reach the
    // detached activity.
    rbMyAccountView.setOnClickListener(null);
    rbMyAccountView = null;
    rbAliPayView.setOnClickListener(null);
    rbAliPayView = null;
    rbWeixinPayView.setOnClickListener(null);
    rbWeixinPayView = null;
    btnPayNowView.setOnClickListener(null);
    btnPayNowView = null;
    llMyAccountView.setOnClickListener(null);
    llMyAccountView = null;
    llAliPayView.setOnClickListener(null);
    llAliPayView = null;
    llWeixinPayView.setOnClickListener(null);
    llWeixinPayView = null;

    this.target = null;
  }
}
