/*
 * Binds ModifyPasswordActivity's three password fields and wires btn_confirm to its no-argument
 * onClick through a debouncing listener, which drops a tap that arrives right after another.
 * unbind sets the fields to null, detaches the listener and can run only once.
 */
package com.fenbetor.signfamily.activity.mine;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbetor.signfamily.R;

public class ModifyPasswordActivity_ViewBinding<T extends ModifyPasswordActivity> implements Unbinder {
  protected T target;

  private View confirmView;

  public ModifyPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mEtOldPassword = Utils.findRequiredViewAsType(source, R.id.et_old_password, "field 'mEtOldPassword'", EditText.class);
    target.mEtNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'mEtNewPassword'", EditText.class);
    target.mEtConfirmNewPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'mEtConfirmNewPassword'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is ignored because the activity's handler takes no parameters.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEtOldPassword = null;
    target.mEtNewPassword = null;
    target.mEtConfirmNewPassword = null;

    // Removing the listener releases the anonymous class that captured target.
    confirmView.setOnClickListener(null);
    confirmView = null;

    this.target = null;
  }
}
