/*
 * Finds the name and ID card inputs and the submit button for CompleteInfoActivity. Binding fails
 * at once if any of them is missing or has the wrong type. unbind reverses the binding and may run
 * only once.
 */
package com.fenbetor.signfamily.activity.mine;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbetor.signfamily.R;

public class CompleteInfoActivity_ViewBinding<T extends CompleteInfoActivity> implements Unbinder {
	protected T target;

	private View submitView;

	public CompleteInfoActivity_ViewBinding(final T target, View source) {
		this.target = target;

		View view;
		target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
		target.mEtIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'mEtIdCard'", EditText.class);
		view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
		submitView = view;
		// The debounced listener turns a quick double tap on submit into a single onClick call.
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

		target.mEtName = null;
		target.mEtIdCard = null;

		// Detaching the listener drops its captured reference to the activity.
		submitView.setOnClickListener(null);
		submitView = null;

		this.target = null;
	}
}
