/*
 * Binds three views of the questionnaire result screen into the activity's fields and routes taps
 * on the title bar's left view to the activity's onClick. bind delegates to createUnbinder, whose
 * InnerUnbinder does every lookup in its constructor. It keeps the one view that carries a
 * listener so that unbind can detach it later.
 */
package com.fenbetor.signfamily.activity.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenbetor.signfamily.R;

public class QuestionnaireResultActivity$$ViewBinder<T extends QuestionnaireResultActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends QuestionnaireResultActivity> implements Unbinder {
    protected T target;

    private View titlebarLeftView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // Each required lookup fails with an error naming the quoted field when the id is missing or
      // holds a view of another type, so the layout must contain all three.
      target.mTvTitle = finder.findRequiredViewAsType(source, R.id.ctv_titlebar_title, "field 'mTvTitle'", TextView.class);
      target.mRvQuestion = finder.findRequiredViewAsType(source, R.id.rv_question, "field 'mRvQuestion'", RecyclerView.class);
      target.mTvResult = finder.findRequiredViewAsType(source, R.id.tv_result, "field 'mTvResult'", TextView.class);
      titlebarLeftView = finder.findRequiredView(source, R.id.ctv_titlebar_left, "method 'onClick'");
      titlebarLeftView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws here, because target is cleared at the end of the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mTvTitle = null;
      target.mRvQuestion = null;
      target.mTvResult = null;

      titlebarLeftView.setOnClickListener(null);
      titlebarLeftView = null;

      this.target = null;
    }
  }
}
