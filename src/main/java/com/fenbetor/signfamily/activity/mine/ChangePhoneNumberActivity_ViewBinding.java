/*
 * Binds ChangePhoneNumberActivity's three input fields, its code-request button and its title-bar
 * action. The constructor fills the target's fields and attaches debounced click listeners that
 * call onClick. unbind nulls the fields, detaches the listeners and may only run once.
 */
package com.fenbetor.signfamily.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbetor.signfamily.R;

public class ChangePhoneNumberActivity_ViewBinding<T extends ChangePhoneNumberActivity> implements Unbinder {
	protected T target;

	private View getVerificationCodeView;

	private View titlebarRightView;

	public ChangePhoneNumberActivity_ViewBinding(final T target, View source) {
		this.target = target;

		View view;
		target.mEtNewNumber = Utils.findRequiredViewAsType(source, R.id.et_new_number, "field 'mEtNewNumber'", EditText.class);
		target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
		target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
		// This view is both a field and a click target. It is found once untyped for the listener,
		// then cast for the field. A view of the wrong type fails at the cast, with a message
		// naming the field.
		view = Utils.findRequiredView(source, R.id.tv_get_verification_code, "field 'mTvGetVerificationCode' and method 'onClick'");
		target.mTvGetVerificationCode = Utils.castView(view, R.id.tv_get_verification_code, "field 'mTvGetVerificationCode'", TextView.class);
		getVerificationCodeView = view;
		// The debouncing drops a fast second tap, so a double tap sends one code request.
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
		// A second unbind call throws instead of passing silently.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.mEtNewNumber = null;
		target.mEtCode = null;
		target.mEtPassword = null;
		target.mTvGetVerificationCode = null;

		// Detaching the listeners removes the anonymous classes' reference to the activity, then
		// the view references are dropped.
		getVerificationCodeView.setOnClickListener(null);
		getVerificationCodeView = null;
		titlebarRightView.setOnClickListener(null);
		titlebarRightView = null;

		this.target = null;
	}
}
