/*
 * Connects QuestionnaireResultActivity to its layout. The constructor stores the title, the
 * question list and the result text in the activity's fields. It also sends clicks on the title
 * bar's left button to onClick, through a listener that drops rapid repeat taps. unbind nulls
 * those fields, removes the listener and clears target, so calling it a second time throws
 * IllegalStateException.
 */
package com.fenbetor.signfamily.activity.home.evaluate;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbetor.signfamily.R;

public class QuestionnaireResultActivity_ViewBinding<T extends QuestionnaireResultActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach the listener it set.
   */
  private View viewTitlebarLeft;

  public QuestionnaireResultActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.ctv_titlebar_title, "field 'mTvTitle'", TextView.class);
    target.mRvQuestion = Utils.findRequiredViewAsType(source, R.id.rv_question, "field 'mRvQuestion'", RecyclerView.class);
    target.mTvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'mTvResult'", TextView.class);
    // The description names the bound method and appears in the exception thrown if the layout
    // lacks this id.
    view = Utils.findRequiredView(source, R.id.ctv_titlebar_left, "method 'onClick'");
    viewTitlebarLeft = view;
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

    target.mTvTitle = null;
    target.mRvQuestion = null;
    target.mTvResult = null;

    // Removing the listener stops later taps from reaching an activity whose fields are already
    // null.
    viewTitlebarLeft.setOnClickListener(null);
    viewTitlebarLeft = null;

    this.target = null;
  }
}
