/*
 * Wires the blood pressure activity's views for ButterKnife. Binding looks up five text views and
 * one button by id, stores them in the activity's fields, and attaches debounced click listeners
 * to six views that all forward to the activity's onClick. The inner unbinder keeps its own
 * references to those six views so that unbind can detach each listener and clear the fields. It
 * holds the target until unbind and throws on a second unbind.
 */
package com.fenbetor.signfamily.activity.home;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenbetor.signfamily.R;

public class AddBloodPressureActivity$$ViewBinder<T extends AddBloodPressureActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // All lookup and wiring happen in the unbinder's constructor, so the returned object is
        // the only handle for undoing them.
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends AddBloodPressureActivity> implements Unbinder {
        protected T target;

        /**
         * Kept here because only the delete button is also an activity field, and unbind must
         * reach all six clickable views.
         */
        private View btnDeleteView;
        private View titlebarRightView;
        private View timeView;
        private View sbpView;
        private View dbpView;
        private View rateView;

        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            // Required lookups fail with the quoted description when the id is absent or has
            // another type, so a layout missing any of these ids stops binding here.
            target.mTvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
            target.mTvDay = finder.findRequiredViewAsType(source, R.id.tv_day, "field 'mTvDay'", TextView.class);
            target.mTvSbp = finder.findRequiredViewAsType(source, R.id.tv_sbp, "field 'mTvSbp'", TextView.class);
            target.mTvDbp = finder.findRequiredViewAsType(source, R.id.tv_dbp, "field 'mTvDbp'", TextView.class);
            target.mTvRate = finder.findRequiredViewAsType(source, R.id.tv_rate, "field 'mTvRate'", TextView.class);
            // Looked up once as a View, then cast for the field, so the field and the click
            // listener use the same instance.
            View view = finder.findRequiredView(source, R.id.btn_delete, "field 'mBtnDelete' and method 'onClick'");
            target.mBtnDelete = (Button) finder.castView(view, R.id.btn_delete, "field 'mBtnDelete'");
            btnDeleteView = view;
            ((View) btnDeleteView).setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.onClick(view);
                }
            });


            // This and the next four views are bound for clicks only; the activity keeps no fields
            // for them.
            titlebarRightView = finder.findRequiredView(source, R.id.ctv_titlebar_right, "method 'onClick'");
            ((View) titlebarRightView).setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.onClick(view);
                }
            });
            timeView = finder.findRequiredView(source, R.id.rl_time, "method 'onClick'");
            ((View) timeView).setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.onClick(view);
                }
            });
            sbpView = finder.findRequiredView(source, R.id.rl_sbp, "method 'onClick'");
            ((View) sbpView).setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.onClick(view);
                }
            });
            dbpView = finder.findRequiredView(source, R.id.rl_dbp, "method 'onClick'");
            ((View) dbpView).setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.onClick(view);
                }
            });
            rateView = finder.findRequiredView(source, R.id.rl_rate, "method 'onClick'");
            ((View) rateView).setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.onClick(view);
                }
            });
        }

        @Override
        public void unbind() {
            // Copying target into a local and checking it makes a second unbind throw instead of
            // acting on cleared references.
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            target.mTvTime = null;
            target.mTvDay = null;
            target.mTvSbp = null;
            target.mTvDbp = null;
            target.mTvRate = null;
            target.mBtnDelete= null;

            ((View) btnDeleteView).setOnClickListener(null);
            btnDeleteView= null;
            ((View) titlebarRightView).setOnClickListener(null);
            titlebarRightView = null;
            ((View) timeView).setOnClickListener(null);
            timeView = null;
            ((View) sbpView).setOnClickListener(null);
            sbpView = null;
            ((View) dbpView).setOnClickListener(null);
            dbpView = null;
            ((View) rateView).setOnClickListener(null);
            rateView = null;

            // Cleared last, so the check at the top sees the bindings as released.
            this.target = null;
        }
    }
}
