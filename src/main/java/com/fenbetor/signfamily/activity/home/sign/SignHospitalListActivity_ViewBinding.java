/*
 * Assigns SignHospitalListActivity's annotated fields from views found in the given root, and
 * routes clicks on the title bar's right view to the activity's onClick. ButterKnife.bind(this) in
 * the activity creates it, and unbind() undoes each assignment and the listener.
 */
package com.fenbetor.signfamily.activity.home.sign;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbetor.library.widget.recyclerview.SuperRecyclerView;
import com.fenbetor.library.widget.titlebar.Titlebar;
import com.fenbetor.signfamily.R;

public class SignHospitalListActivity_ViewBinding<T extends SignHospitalListActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listener.
   */
  private View rightButton;

  public SignHospitalListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", Titlebar.class);
    target.mRvSuper = Utils.findRequiredViewAsType(source, R.id.recycle_view_super, "field 'mRvSuper'", SuperRecyclerView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    rightButton = Utils.findRequiredView(source, R.id.ctv_titlebar_right, "method 'onClick'");
    // ButterKnife's debouncing listener filters rapid repeated clicks before it calls onClick.
    rightButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitlebar = null;
    target.mRvSuper = null;
    target.mEtSearch = null;

    rightButton.setOnClickListener(null);
    rightButton = null;

    this.target = null;
  }
}
