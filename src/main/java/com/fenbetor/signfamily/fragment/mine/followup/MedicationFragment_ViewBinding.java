/*
 * Binds MedicationFragment's single SuperRecyclerView field to the view with id
 * recycle_view_super. unbind nulls the field, and a second unbind throws.
 */
package com.fenbetor.signfamily.fragment.mine.followup;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbetor.library.widget.recyclerview.SuperRecyclerView;
import com.fenbetor.signfamily.R;

public class MedicationFragment_ViewBinding<T extends MedicationFragment> implements Unbinder {
    protected T target;

    public MedicationFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Throws if the id is absent or the view is not a SuperRecyclerView.
        target.mRvSuper = Utils.findRequiredViewAsType(source, R.id.recycle_view_super, "field 'mRvSuper'", SuperRecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRvSuper = null;

        this.target = null;
    }
}
