/*
 * Binds ForgetPasswordActivity's four input fields and its resend label. Clicks on the resend
 * label and on btn_register are routed to the activity's onClick through
 * DebouncingOnClickListener, which drops a click arriving right after one already handled. unbind
 * clears the fields, detaches both listeners and drops the stored views; a second call throws.
 */
package com.fenbetor.signfamily.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbetor.signfamily.R;

public class ForgetPasswordActivity_ViewBinding<T extends ForgetPasswordActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener attached to this view.
   */
  private View getCodeView;
  private View registerView;

  public ForgetPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'mEtVerificationCode'", EditText.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
    target.mEtConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'mEtConfirmPassword'", EditText.class);
    View view;
    // The resend label is looked up once and used both as the mTvGetVerificationCode field and as
    // a click source.
    view = Utils.findRequiredView(source, R.id.tv_get_verification_code, "field 'mTvGetVerificationCode' and method 'onClick'");
    target.mTvGetVerificationCode = Utils.castView(view, R.id.tv_get_verification_code, "field 'mTvGetVerificationCode'", TextView.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_register has no field on the activity and is bound only as a click source.
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'onClick'");
    registerView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEtPhone = null;
    target.mEtVerificationCode = null;
    target.mEtPassword = null;
    target.mEtConfirmPassword = null;
    target.mTvGetVerificationCode = null;

    // Detaching the listeners releases the anonymous classes that captured target.
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    registerView.setOnClickListener(null);
    registerView = null;

    this.target = null;
  }
}
