/*
 * Binds the fragment's list view by id into mLvReport when an unbinder is created, and clears that
 * field again on unbind; bind and bindFragment both lead to the same constructor.
 */
package com.fenbetor.signfamily.fragment.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenbetor.library.widget.listview.EndlessExpandableListView;
import com.fenbetor.signfamily.R;

public class ReportFragemnt$$ViewBinder<T extends ReportFragemnt> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return bindFragment(finder, target, source);
    }

    public Unbinder bindFragment(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends ReportFragemnt> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;
            // The lookup is required and casts lv_report to EndlessExpandableListView; the quoted
            // text names the field when reporting a failed lookup.
            target.mLvReport = finder.findRequiredViewAsType(source, R.id.lv_report, "field 'mLvReport'", EndlessExpandableListView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // Target is nulled after the first unbind, so a second call throws instead of passing
            // silently.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            target.mLvReport = null;
            this.target = null;
        }
    }
}
