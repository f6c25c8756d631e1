/*
 * Assigns OutDepartmentPayRecordActivity's recycler view field from its layout, and sets it back
 * to null on unbind.
 */
package com.fenbetor.signfamily.activity.home.medialinsurance;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbetor.library.widget.recyclerview.SuperRecyclerView;
import com.fenbetor.signfamily.R;

@SuppressWarnings("unchecked")
public class OutDepartmentPayRecordActivity_ViewBinding<T extends OutDepartmentPayRecordActivity> implements Unbinder {
    protected T target;

    public OutDepartmentPayRecordActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Looks up recycle_view_super in source as a SuperRecyclerView; the string names the field
        // in the error raised if the view is absent.
        target.mRvSuper = Utils.findRequiredViewAsType(source, R.id.recycle_view_super, "field 'mRvSuper'", SuperRecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRvSuper = null;


        // With target nulled, a repeated unbind call hits the IllegalStateException above.
        this.target = null;
    }
}
