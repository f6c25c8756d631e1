/*
 * Connects QuestionnaireActivity to its layout. The constructor looks up the scroll view, the
 * title and the question list in the source view and stores them in the activity's fields. It then
 * attaches click listeners to the title bar's right button and to the submit button, and both
 * forward to onClick. unbind undoes all of this, and a second call throws IllegalStateException
 * because target is already null.
 */
package com.fenbetor.signfamily.activity.home.evaluate;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbetor.signfamily.R;

public class QuestionnaireActivity_ViewBinding<T extends QuestionnaireActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener set on it.
   */
  private View viewTitlebarRight;

  private View viewSubmit;

  public QuestionnaireActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ScrollView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.ctv_titlebar_title, "field 'mTvTitle'", TextView.class);
    target.mRvQuestion = Utils.findRequiredViewAsType(source, R.id.rv_question, "field 'mRvQuestion'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ctv_titlebar_right, "method 'onClick'");
    viewTitlebarRight = view;
    // DebouncingOnClickListener drops a tap that arrives right after another, so a quick double
    // tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    viewSubmit = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mScrollView = null;
    target.mTvTitle = null;
    target.mRvQuestion = null;

    viewTitlebarRight.setOnClickListener(null);
    viewTitlebarRight = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;

    this.target = null;
  }
}
