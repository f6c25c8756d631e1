/*
 * Binds SignServiceDetailActivity's five annotated fields to views in the given root, and unbind()
 * sets them back to null. Each lookup uses findRequiredViewAsType, which fails when the id is
 * missing or the view has another type, so the layout and the field types must stay in step.
 */
package com.fenbetor.signfamily.activity.home.sign;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbetor.signfamily.R;

public class SignServiceDetailActivity_ViewBinding<T extends SignServiceDetailActivity> implements Unbinder {
  protected T target;

  public SignServiceDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mRvSuper = Utils.findRequiredViewAsType(source, R.id.conversation, "field 'mRvSuper'", RecyclerView.class);
    target.mIvServiceIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvServiceIcon'", ImageView.class);
    target.mTvServiceName = Utils.findRequiredViewAsType(source, R.id.tv_service_name, "field 'mTvServiceName'", TextView.class);
    target.mTvServiceCost = Utils.findRequiredViewAsType(source, R.id.tv_service_cost, "field 'mTvServiceCost'", TextView.class);
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRvSuper = null;
    target.mIvServiceIcon = null;
    target.mTvServiceName = null;
    target.mTvServiceCost = null;
    target.mLlContent = null;

    this.target = null;
  }
}
