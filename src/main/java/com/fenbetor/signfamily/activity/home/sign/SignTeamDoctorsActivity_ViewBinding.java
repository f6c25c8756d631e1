/*
 * Looks up four views by id in the given source view and stores them into the activity's fields,
 * then clears them again on unbind. The constructor must run before the activity uses those
 * fields. Unbind drops the held activity reference, so a second call throws IllegalStateException.
 */
package com.fenbetor.signfamily.activity.home.sign;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbetor.library.widget.recyclerview.SuperRecyclerView;
import com.fenbetor.library.widget.titlebar.Titlebar;
import com.fenbetor.signfamily.R;

public class SignTeamDoctorsActivity_ViewBinding<T extends SignTeamDoctorsActivity> implements Unbinder {
  protected T target;

  public SignTeamDoctorsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has a
    // different type, so the layout must contain all four ids.
    target.mRvSuper = Utils.findRequiredViewAsType(source, R.id.recycle_view_super, "field 'mRvSuper'", SuperRecyclerView.class);
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", Titlebar.class);
    target.mQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'mQrCode'", ImageView.class);
    target.mLlQrCde = Utils.findRequiredViewAsType(source, R.id.ll_qrcode, "field 'mLlQrCde'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRvSuper = null;
    target.mTitlebar = null;
    target.mQrCode = null;
    target.mLlQrCde = null;

    this.target = null;
  }
}
