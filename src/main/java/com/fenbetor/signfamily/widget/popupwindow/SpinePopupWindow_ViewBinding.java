/*
 * Connects a SpinePopupWindow to its inflated content. For each of the four choice views it finds
 * the view by id, stores it as a TextView in the matching target field and installs a click
 * listener that forwards to target.onClick. The views are also kept here so that unbind can remove
 * those listeners. unbind clears the target's fields and the listeners and may run only once; a
 * second call throws IllegalStateException.
 */
package com.fenbetor.signfamily.widget.popupwindow;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbetor.signfamily.R;

public class SpinePopupWindow_ViewBinding<T extends SpinePopupWindow> implements Unbinder {
    /**
     * Non-null from construction until unbind, where null marks the bindings as cleared.
     */
    protected T target;

    private View viewTimesTwo;
    private View viewTimesThree;
    private View viewTimesFour;
    private View viewTimesFive;

    public SpinePopupWindow_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with the given description when the id is absent from source, so
        // each of the four ids must exist in the layout.
        view = Utils.findRequiredView(source, R.id.times_two, "field 'mTvTimesTwo' and method 'onClick'");
        // castView checks that the found view is a TextView before it is stored in the field.
        target.mTvTimesTwo = Utils.castView(view, R.id.times_two, "field 'mTvTimesTwo'", TextView.class);
        viewTimesTwo = view;
        // A DebouncingOnClickListener ignores further clicks until it re-enables itself on a later
        // frame, so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.times_three, "field 'mTvTimesThree' and method 'onClick'");
        target.mTvTimesThree = Utils.castView(view, R.id.times_three, "field 'mTvTimesThree'", TextView.class);
        viewTimesThree = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.times_four, "field 'mTvTimesFour' and method 'onClick'");
        target.mTvTimesFour = Utils.castView(view, R.id.times_four, "field 'mTvTimesFour'", TextView.class);
        viewTimesFour = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.times_five, "field 'mTvTimesFive' and method 'onClick'");
        target.mTvTimesFive = Utils.castView(view, R.id.times_five, "field 'mTvTimesFive'", TextView.class);
        viewTimesFive = view;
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

        target.mTvTimesTwo = null;
        target.mTvTimesThree = null;
        target.mTvTimesFour = null;
        target.mTvTimesFive = null;

        // Listeners are removed through the kept views because the target fields have already been
        // set to null above.
        viewTimesTwo.setOnClickListener(null);
        viewTimesTwo = null;
        viewTimesThree.setOnClickListener(null);
        viewTimesThree = null;
        viewTimesFour.setOnClickListener(null);
        viewTimesFour = null;
        viewTimesFive.setOnClickListener(null);
        viewTimesFive = null;

        this.target = null;
    }
}
