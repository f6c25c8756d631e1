/*
 * Binds FeedbackActivity's input field and wires the send button to onFeedbackClick. unbind clears
 * both and may run only once.
 */
package com.fenbetor.signfamily.activity.mine;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbetor.signfamily.R;

public class FeedbackActivity_ViewBinding<T extends FeedbackActivity> implements Unbinder {
	protected T target;

	private View feedbackView;

	public FeedbackActivity_ViewBinding(final T target, View source) {
		this.target = target;

		View view;
		target.mEditTxtFeedback = Utils.findRequiredViewAsType(source, R.id.editTxt_feedback, "field 'mEditTxtFeedback'", EditText.class);
		view = Utils.findRequiredView(source, R.id.btn_feedback, "method 'onFeedbackClick'");
		feedbackView = view;
		// Debouncing stops a quick double tap from sending the same feedback twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onFeedbackClick(v);
			}
		});
	}

	@Override
	public void unbind() {
		T target = this.target;
		// A second unbind call throws instead of passing silently.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.mEditTxtFeedback = null;

		// Detaching the listener drops its captured reference to the activity.
		feedbackView.setOnClickListener(null);
		feedbackView = null;

		this.target = null;
	}
}
