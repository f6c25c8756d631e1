/*
 * Binds AddLipidActivity's views and click handlers for ButterKnife. bind hands everything to an
 * InnerUnbinder, whose constructor looks up each required view in the source and stores the text,
 * image and button views on the activity's fields. It attaches debouncing listeners to five views,
 * all forwarding to the activity's single onClick. The unbinder keeps its own references to those
 * five views so unbind can detach the listeners later. unbind clears the activity fields and the
 * listeners, and a second call throws IllegalStateException.
 */
package com.fenbetor.signfamily.activity.home;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenbetor.signfamily.R;

public class AddLipidActivity$$ViewBinder<T extends AddLipidActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All binding work happens in the unbinder's constructor, so the returned object is the only
    // holder of the binding state.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends AddLipidActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the listener; the activity has no field for this view.
     */
    private View titlebarRightView;

    private View btnDeleteView;

    private View rlTimeView;

    private View rlCategoryView;

    private View rlValueView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Each required lookup fails when the id is absent or of the wrong type, and the quoted
      // description is used in that failure's message.
      target.mTvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
      target.mTvDay = finder.findRequiredViewAsType(source, R.id.tv_day, "field 'mTvDay'", TextView.class);
      target.mTvCategory = finder.findRequiredViewAsType(source, R.id.tv_category, "field 'mTvCategory'", TextView.class);
      target.mIvCategory = finder.findRequiredViewAsType(source, R.id.iv_arrow_category, "field 'mIvCategory'", ImageView.class);
      target.mTvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
      target.mTvValue = finder.findRequiredViewAsType(source, R.id.tv_value, "field 'mTvValue'", TextView.class);
      // The delete button is both a field and a click target, so it is found once, cast for the
      // field and kept for unbinding.
      view = finder.findRequiredView(source, R.id.btn_delete, "field 'mBtnDelete' and method 'onClick'");
      target.mBtnDelete = finder.<Button>castView(view, R.id.btn_delete, "field 'mBtnDelete'");
      btnDeleteView = view;
      // The debouncing listener suppresses rapid repeat clicks before forwarding to the activity's
      // shared onClick, which switches on the view id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      // The title-bar button, time, category and value rows get listeners only; the activity holds
      // no field for them.
      view = finder.findRequiredView(source, R.id.ctv_titlebar_right, "method 'onClick'");
      titlebarRightView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.rl_time, "method 'onClick'");
      rlTimeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.rl_category, "method 'onClick'");
      rlCategoryView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.rl_value, "method 'onClick'");
      rlValueView = view;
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
      // Guards against a second unbind, since the fields below are already null after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mTvTime = null;
      target.mTvDay = null;
      target.mTvCategory = null;
      target.mIvCategory = null;
      target.mTvName = null;
      target.mTvValue = null;
      target.mBtnDelete = null;

      // The anonymous listeners capture the activity, so they are removed to stop the views from
      // keeping it reachable after unbinding.
      btnDeleteView.setOnClickListener(null);
      btnDeleteView = null;
      titlebarRightView.setOnClickListener(null);
      titlebarRightView = null;
      rlTimeView.setOnClickListener(null);
      rlTimeView = null;
      rlCategoryView.setOnClickListener(null);
      rlCategoryView = null;
      rlValueView.setOnClickListener(null);
      rlValueView = null;

      this.target = null;
    }
  }
}
