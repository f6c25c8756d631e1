/*
 * Binds PreviewRegisterActivity's web view and sends title-bar left taps to its onClick(), then
 * undoes both on unbind. The clicked view is kept here so that unbind can detach its listener.
 */
package com.fenbetor.signfamily.activity.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.ViewBinder;

import com.fenbetor.signfamily.R;

public class PreviewRegisterActivity$$ViewBinder<T extends com.fenbetor.signfamily.activity.home.PreviewRegisterActivity> implements ViewBinder<T> {
	@Override
	public Unbinder bind(butterknife.internal.Finder finder, T target, Object source) {
		return createUnbinder(finder, target, source);
	}

	public Unbinder createUnbinder(butterknife.internal.Finder finder, T target, Object source) {
		return new InnerUnbinder<>(target, finder, source);
	}

	protected static class InnerUnbinder<T extends com.fenbetor.signfamily.activity.home.PreviewRegisterActivity> implements Unbinder {
		protected T target;

		private View titleBarLeftView;

		protected InnerUnbinder(final T target, butterknife.internal.Finder finder, Object source) {
			this.target = target;

			target.mWebView = finder.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", com.fenbetor.library.widget.webview.ProgressWebView.class);
			// Only a listener is attached; this view is not stored on the activity.
			titleBarLeftView = finder.findRequiredView(source, R.id.ctv_titlebar_left, "method 'onClick'");
			// The debouncing listener drops a repeat click that arrives before the previous one
			// has been handled.
			titleBarLeftView.setOnClickListener(new DebouncingOnClickListener() {
				@Override public void doClick(View p0) {
					target.onClick();
				}
			});
		}

		@Override public void unbind() {
			T target = this.target;
			// A null target means unbind already ran, and the listener has already been removed.
			if (target == null) throw new IllegalStateException("Bindings already cleared.");

			target.mWebView = null;

			titleBarLeftView.setOnClickListener(null);
			titleBarLeftView = null;

			this.target = null;
		}
	}
}
