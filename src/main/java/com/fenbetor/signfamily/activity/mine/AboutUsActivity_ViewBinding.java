/*
 * Wires AboutUsActivity's two text views to its fields and its two clickable rows to its onClick
 * method. The constructor resolves every view from the given source and fails at once if one is
 * missing or has the wrong type; unbind undoes all of it. The row views are kept here only so
 * their listeners can be removed later.
 */
package com.fenbetor.signfamily.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbetor.signfamily.R;

public class AboutUsActivity_ViewBinding<T extends AboutUsActivity> implements Unbinder {
	protected T target;

	private View checkVersionView;

	private View companyIntroductionView;

	public AboutUsActivity_ViewBinding(final T target, View source) {
		this.target = target;

		View view;
		target.mTvAppVersion = Utils.findRequiredViewAsType(source, R.id.tv_app_version, "field 'mTvAppVersion'", TextView.class);
		target.mTvCheckAppVersion = Utils.findRequiredViewAsType(source, R.id.tv_check_app_version, "field 'mTvCheckAppVersion'", TextView.class);
		view = Utils.findRequiredView(source, R.id.ll_check_version, "method 'onClick'");
		checkVersionView = view;
		// The debouncing listener drops rapid repeat taps, so one tap makes one onClick call. Both
		// rows route to the same method, which branches on the view id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_company_introduction, "method 'onClick'");
		companyIntroductionView = view;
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

		target.mTvAppVersion = null;
		target.mTvCheckAppVersion = null;

		// Removing the listeners drops the anonymous listeners' hold on the activity.
		checkVersionView.setOnClickListener(null);
		checkVersionView = null;
		companyIntroductionView.setOnClickListener(null);
		companyIntroductionView = null;

		this.target = null;
	}
}
