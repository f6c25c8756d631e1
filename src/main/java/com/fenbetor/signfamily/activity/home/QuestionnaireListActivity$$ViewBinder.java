/*
 * Binds QuestionnaireListActivity's RecyclerView into mRvQuestionnaire on creation and nulls it on
 * unbind. A missing or wrongly typed rv_questionnaire view makes the bind fail, and a second
 * unbind throws because target has already been cleared.
 */
package com.fenbetor.signfamily.activity.home;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.ViewBinder;

import com.fenbetor.signfamily.R;

public class QuestionnaireListActivity$$ViewBinder<T extends com.fenbetor.signfamily.activity.home.QuestionnaireListActivity> implements ViewBinder<T> {
	@Override
	public Unbinder bind(butterknife.internal.Finder finder, T target, Object source) {
		return createUnbinder(finder, target, source);
	}

	public Unbinder createUnbinder(butterknife.internal.Finder finder, T target, Object source) {
		return new InnerUnbinder<>(target, finder, source);
	}

	protected static class InnerUnbinder<T extends com.fenbetor.signfamily.activity.home.QuestionnaireListActivity> implements Unbinder {
		protected T target;

		protected InnerUnbinder(T target, butterknife.internal.Finder finder, Object source) {
			this.target = target;

			target.mRvQuestionnaire = finder.findRequiredViewAsType(source, R.id.rv_questionnaire, "field 'mRvQuestionnaire'", RecyclerView.class);
		}

		@Override public void unbind() {
			T target = this.target;
			if (target == null) throw new IllegalStateException("Bindings already cleared.");

			target.mRvQuestionnaire = null;

			this.target = null;
		}
	}
}
