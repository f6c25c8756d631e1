/*
 * Binds SignAgreementActivity's single TextView. The constructor stores the iv_content view in
 * mIvContent, and unbind clears that field and the target. Calling unbind again throws
 * IllegalStateException.
 */
package com.fenbetor.signfamily.activity.home.sign;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbetor.signfamily.R;

public class SignAgreementActivity_ViewBinding<T extends SignAgreementActivity> implements Unbinder {
  protected T target;

  public SignAgreementActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws here if the layout lacks iv_content or it is not a TextView.
    target.mIvContent = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'mIvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvContent = null;

    this.target = null;
  }
}
