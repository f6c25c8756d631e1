/*
 * Connects the health-record layout to HealthRecordFragment. The constructor looks up each bound
 * view by id and assigns it to the matching field, failing if a view is absent or of another type.
 * It also routes clicks on btn_request to the fragment's onClick. unbind reverses this by clearing
 * the fields, detaching the click listener and dropping the target; a second unbind throws
 * IllegalStateException.
 */
package com.fenbetor.signfamily.fragment.healthrecord;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbetor.library.widget.recyclerview.SuperRecyclerView;
import com.fenbetor.signfamily.R;

public class HealthRecordFragment_ViewBinding<T extends HealthRecordFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener installed on it.
   */
  private View btnRequestView;

  public HealthRecordFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mRvSuper = Utils.findRequiredViewAsType(source, R.id.recycle_view_super, "field 'mRvSuper'", SuperRecyclerView.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mTvSex'", TextView.class);
    target.mTvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'mTvAge'", TextView.class);
    target.mTvSocialSecurityNumber = Utils.findRequiredViewAsType(source, R.id.tv_social_security_number, "field 'mTvSocialSecurityNumber'", TextView.class);
    target.mTvIdCard = Utils.findRequiredViewAsType(source, R.id.tv_id_card, "field 'mTvIdCard'", TextView.class);
    target.mTvBirthPlace = Utils.findRequiredViewAsType(source, R.id.tv_birth_place, "field 'mTvBirthPlace'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mLlRequest = Utils.findRequiredViewAsType(source, R.id.ll_request, "field 'mLlRequest'", LinearLayout.class);
    // The description string names the target method and appears in the failure message if the
    // view is missing.
    btnRequestView = Utils.findRequiredView(source, R.id.btn_request, "method 'onClick'");
    // DebouncingOnClickListener drops clicks that arrive before it is re-enabled on the next
    // frame, so a quick double tap calls onClick once.
    btnRequestView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target is final so this listener can capture it; because unbind detaches the listener,
        // no click reaches the fragment after unbinding.
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRvSuper = null;
    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvSex = null;
    target.mTvAge = null;
    target.mTvSocialSecurityNumber = null;
    target.mTvIdCard = null;
    target.mTvBirthPlace = null;
    target.mTvAddress = null;
    target.mLlRequest = null;

    btnRequestView.setOnClickListener(null);
    btnRequestView = null;

    this.target = null;
  }
}
