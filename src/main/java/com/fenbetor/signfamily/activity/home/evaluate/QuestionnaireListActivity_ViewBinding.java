/*
 * Binds QuestionnaireListActivity's recycler view into its field; unbind clears the field and the
 * target.
 */
package com.fenbetor.signfamily.activity.home.evaluate;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbetor.signfamily.R;

public class QuestionnaireListActivity_ViewBinding<T extends QuestionnaireListActivity> implements Unbinder {
  protected T target;

  public QuestionnaireListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The description string appears in the exception thrown when the layout has no view with this
    // id or it is of another type.
    target.mRvQuestionnaire = Utils.findRequiredViewAsType(source, R.id.rv_questionnaire, "field 'mRvQuestionnaire'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRvQuestionnaire = null;

    // After this, a second unbind throws IllegalStateException.
    this.target = null;
  }
}
