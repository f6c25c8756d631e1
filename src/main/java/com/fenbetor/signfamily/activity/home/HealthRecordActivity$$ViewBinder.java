/*
 * Binds the views of HealthRecordActivity's layout into that activity's fields, and clears them
 * again later. bind hands off to createUnbinder. Its InnerUnbinder does every lookup in its
 * constructor and keeps the target, so that unbind can null the same ten fields. unbind may run
 * only once per binding.
 */
package com.fenbetor.signfamily.activity.home;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.ViewBinder;

import com.fenbetor.signfamily.R;

public class HealthRecordActivity$$ViewBinder<T extends com.fenbetor.signfamily.activity.home.HealthRecordActivity> implements ViewBinder<T> {
	@Override
	public Unbinder bind(butterknife.internal.Finder finder, T target, Object source) {
		return createUnbinder(finder, target, source);
	}

	/**
	 * Public and non-final, so it can be overridden to supply another Unbinder; bind adds nothing
	 * of its own.
	 */
	public Unbinder createUnbinder(butterknife.internal.Finder finder, T target, Object source) {
		return new InnerUnbinder<>(target, finder, source);
	}

	/**
	 * Holds the bound activity between binding and unbinding; a null target marks bindings that
	 * have already been cleared.
	 */
	protected static class InnerUnbinder<T extends com.fenbetor.signfamily.activity.home.HealthRecordActivity> implements Unbinder {
		protected T target;

		protected InnerUnbinder(T target, butterknife.internal.Finder finder, Object source) {
			this.target = target;

			// Each required lookup fails at bind time if the id is absent from source or the view
			// is not of the given class; the quoted field name goes into that error message.
			target.mSlTimeline = finder.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSlTimeline'", com.aspsine.swipetoloadlayout.SwipeToLoadLayout.class);
			target.mRvTimeline = finder.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRvTimeline'", com.fenbetor.library.widget.recyclerview.EmptyRecyclerView.class);
			target.mIvAvatar = finder.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
			target.mTvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
			target.mTvSex = finder.findRequiredViewAsType(source, R.id.tv_sex, "field 'mTvSex'", TextView.class);
			target.mTvAge = finder.findRequiredViewAsType(source, R.id.tv_age, "field 'mTvAge'", TextView.class);
			target.mTvSocialSecurityNumber = finder.findRequiredViewAsType(source, R.id.tv_social_security_number, "field 'mTvSocialSecurityNumber'", TextView.class);
			target.mTvIdCard = finder.findRequiredViewAsType(source, R.id.tv_id_card, "field 'mTvIdCard'", TextView.class);
			target.mTvBirthPlace = finder.findRequiredViewAsType(source, R.id.tv_birth_place, "field 'mTvBirthPlace'", TextView.class);
			target.mTvAddress = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
		}

		@Override public void unbind() {
			T target = this.target;
			// A second unbind call ends here, because the first one nulled target.
			if (target == null) throw new IllegalStateException("Bindings already cleared.");

			target.mSlTimeline = null;
			target.mRvTimeline = null;
			target.mIvAvatar = null;
			target.mTvName = null;
			target.mTvSex = null;
			target.mTvAge = null;
			target.mTvSocialSecurityNumber = null;
			target.mTvIdCard = null;
			target.mTvBirthPlace = null;
			target.mTvAddress = null;

			this.target = null;
		}
	}
}
