/*
 * Finds the view with id text inside a drop-down row and stores it in the holder's mText. unbind
 * clears that field and the stored target.
 */
package com.fenbetor.signfamily.activity.home.drug.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbetor.signfamily.R;

public class DropDownAdapter$ViewHolder_ViewBinding<T extends DropDownAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public DropDownAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mText = Utils.findRequiredViewAsType(source, R.id.text, "field 'mText'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // After the first unbind the target is null, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mText = null;

    this.target = null;
  }
}
