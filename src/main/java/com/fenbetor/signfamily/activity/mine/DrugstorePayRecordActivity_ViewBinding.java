/*
 * Binds DrugstorePayRecordActivity's one SuperRecyclerView field, failing at once if the view is
 * missing or has another type. The field is cleared on unbind, and a second unbind throws.
 */
package com.fenbetor.signfamily.activity.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbetor.library.widget.recyclerview.SuperRecyclerView;
import com.fenbetor.signfamily.R;

public class DrugstorePayRecordActivity_ViewBinding<T extends DrugstorePayRecordActivity> implements Unbinder {
	protected T target;

	public DrugstorePayRecordActivity_ViewBinding(T target, View source) {
		this.target = target;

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
