/*
 * Finds the label text view and the tb_filter toggle button in a toggle drop-down row, and assigns
 * them to the holder's mText and mTbFilter. unbind nulls both fields and drops the target.
 */
package com.fenbetor.signfamily.activity.home.drug.adapter;

import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbetor.signfamily.R;

public class DropDownToggleAdapter$ViewHolder_ViewBinding<T extends DropDownToggleAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public DropDownToggleAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mText = Utils.findRequiredViewAsType(source, R.id.text, "field 'mText'", TextView.class);
    target.mTbFilter = Utils.findRequiredViewAsType(source, R.id.tb_filter, "field 'mTbFilter'", ToggleButton.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is null once unbind has run, so a second call throws here instead of touching the
    // holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mText = null;
    target.mTbFilter = null;

    this.target = null;
  }
}
