/*
 * Assigns DrugstorePayRecordActivity's single recycler view field from the view with id
 * recycle_view_super, and sets it back to null on unbind.
 */
package com.fenbetor.signfamily.activity.home.medialinsurance;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbetor.library.widget.recyclerview.SuperRecyclerView;
import com.fenbetor.signfamily.R;

@SuppressWarnings("unchecked")
public class DrugstorePayRecordActivity_ViewBinding<T extends DrugstorePayRecordActivity> implements Unbinder {
    protected T target;

    public DrugstorePayRecordActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Finds the view in source and casts it to SuperRecyclerView; the description string names
        // the field in the error raised if the view is missing.
        target.mRvSuper = Utils.findRequiredViewAsType(source, R.id.recycle_view_super, "field 'mRvSuper'", SuperRecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRvSuper = null;


        // Once target is cleared, a second call to unbind fails the null check above.
        this.target = null;
    }
}
