/*
 * Binds and releases the two TextView fields of PostpartumNextFragment: the constructor assigns
 * them from the inflated source view, and unbind clears them and the target.
 */
package com.fenbetor.signfamily.fragment.mine.followup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbetor.signfamily.R;

public class PostpartumNextFragment_ViewBinding<T extends PostpartumNextFragment> implements Unbinder {
  protected T target;

  public PostpartumNextFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a TextView; the quoted
    // field name goes into that error message.
    target.mTvFollowupDate = Utils.findRequiredViewAsType(source, R.id.tv_followup_date, "field 'mTvFollowupDate'", TextView.class);
    target.mTvBloodPressure = Utils.findRequiredViewAsType(source, R.id.tv_blood_pressure, "field 'mTvBloodPressure'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is cleared at the end, so a second unbind fails here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvFollowupDate = null;
    target.mTvBloodPressure = null;

    this.target = null;
  }
}
