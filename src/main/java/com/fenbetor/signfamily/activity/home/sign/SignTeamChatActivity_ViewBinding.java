/*
 * Assigns SignTeamChatActivity's list and title bar fields from the given root view; unbind()
 * clears them and throws if it is called a second time.
 */
package com.fenbetor.signfamily.activity.home.sign;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbetor.library.widget.recyclerview.SuperRecyclerView;
import com.fenbetor.library.widget.titlebar.Titlebar;
import com.fenbetor.signfamily.R;

public class SignTeamChatActivity_ViewBinding<T extends SignTeamChatActivity> implements Unbinder {
  protected T target;

  public SignTeamChatActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Both views are required, so a missing id or a wrong type fails at bind time.
    target.mRvSuper = Utils.findRequiredViewAsType(source, R.id.recycle_view_super, "field 'mRvSuper'", SuperRecyclerView.class);
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", Titlebar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRvSuper = null;
    target.mTitlebar = null;

    this.target = null;
  }
}
