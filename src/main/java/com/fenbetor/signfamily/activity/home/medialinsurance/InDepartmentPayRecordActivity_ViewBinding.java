/*
 * Assigns InDepartmentPayRecordActivity's recycler view field from the layout and releases it when
 * unbind is called.
 */
package com.fenbetor.signfamily.activity.home.medialinsurance;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbetor.library.widget.recyclerview.SuperRecyclerView;
import com.fenbetor.signfamily.R;

@SuppressWarnings("unchecked")
public class InDepartmentPayRecordActivity_ViewBinding<T extends InDepartmentPayRecordActivity> implements Unbinder {
    protected T target;

    public InDepartmentPayRecordActivity_ViewBinding(T target, View source) {
        this.target = target;

        // The id must be present in source with type SuperRecyclerView; the string names the field
        // in the error if it is not.
        target.mRvSuper = Utils.findRequiredViewAsType(source, R.id.recycle_view_super, "field 'mRvSuper'", SuperRecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRvSuper = null;


        // Nulling target makes any later call to unbind throw the IllegalStateException above.
        this.target = null;
    }
}
