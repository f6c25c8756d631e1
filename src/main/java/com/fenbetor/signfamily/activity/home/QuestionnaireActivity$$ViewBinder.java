/*
 * Binds QuestionnaireActivity's scroll view, title text and question list, and sends taps on the
 * title-bar right button and the submit button to the activity's onClick(View). The two clickable
 * views are held only here, so that unbind can detach their listeners. The activity tells them
 * apart by the id of the View it receives.
 */
package com.fenbetor.signfamily.activity.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.ViewBinder;

import com.fenbetor.signfamily.R;

public class QuestionnaireActivity$$ViewBinder<T extends com.fenbetor.signfamily.activity.home.QuestionnaireActivity> implements ViewBinder<T> {
	@Override
	public Unbinder bind(butterknife.internal.Finder finder, T target, Object source) {
		return createUnbinder(finder, target, source);
	}

	public Unbinder createUnbinder(butterknife.internal.Finder finder, T target, Object source) {
		return new InnerUnbinder<>(target, finder, source);
	}

	protected static class InnerUnbinder<T extends com.fenbetor.signfamily.activity.home.QuestionnaireActivity> implements Unbinder {
		protected T target;

		private View rightButtonView;

		private View submitButtonView;

		protected InnerUnbinder(final T target, butterknife.internal.Finder finder, Object source) {
			this.target = target;

			target.mScrollView = finder.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ScrollView.class);
			target.mTvTitle = finder.findRequiredViewAsType(source, R.id.ctv_titlebar_title, "field 'mTvTitle'", TextView.class);
			target.mRvQuestion = finder.findRequiredViewAsType(source, R.id.rv_question, "field 'mRvQuestion'", RecyclerView.class);
			// A required view that is absent fails at bind time, and the error names the method.
			rightButtonView = finder.findRequiredView(source, R.id.ctv_titlebar_right, "method 'onClick'");
			// Debouncing drops a repeat tap that arrives before the previous one has been handled,
			// so two quick taps on submit trigger one call.
			rightButtonView.setOnClickListener(new DebouncingOnClickListener() {
				@Override public void doClick(View p0) {
					target.onClick(p0);
				}
			});
			submitButtonView = finder.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
			submitButtonView.setOnClickListener(new DebouncingOnClickListener() {
				@Override public void doClick(View p0) {
					target.onClick(p0);
				}
			});
		}

		@Override public void unbind() {
			T target = this.target;
			// A second unbind fails here, because the first one cleared target.
			if (target == null) throw new IllegalStateException("Bindings already cleared.");

			target.mScrollView = null;
			target.mTvTitle = null;
			target.mRvQuestion = null;

			// Listeners are detached before the references are dropped, so the views no longer
			// call into the activity.
			rightButtonView.setOnClickListener(null);
			rightButtonView = null;
			submitButtonView.setOnClickListener(null);
			submitButtonView = null;

			this.target = null;
		}
	}
}
