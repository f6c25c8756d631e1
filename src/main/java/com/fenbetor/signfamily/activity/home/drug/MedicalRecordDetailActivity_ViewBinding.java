/*
 * Assigns MedicalRecordDetailActivity's seven view fields from their layout ids and sends clicks
 * on R.id.tv_shop to the activity's onClick. Each lookup uses a findRequired call, which fails
 * during construction if a view is missing or of the wrong type. unbind clears the fields and
 * removes the click listener; calling it a second time throws IllegalStateException.
 */
package com.fenbetor.signfamily.activity.home.drug;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbetor.library.widget.listview.EndlessExpandableListView;
import com.fenbetor.signfamily.R;

public class MedicalRecordDetailActivity_ViewBinding<T extends MedicalRecordDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the listener installed on it.
   */
  private View shopView;

  public MedicalRecordDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvOrg = Utils.findRequiredViewAsType(source, R.id.tv_org, "field 'mTvOrg'", TextView.class);
    target.mTvDept = Utils.findRequiredViewAsType(source, R.id.tv_dept, "field 'mTvDept'", TextView.class);
    target.mTvDoctor = Utils.findRequiredViewAsType(source, R.id.tv_doctor, "field 'mTvDoctor'", TextView.class);
    target.mTvIllness = Utils.findRequiredViewAsType(source, R.id.tv_illness, "field 'mTvIllness'", TextView.class);
    target.mLvMedicine = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mLvMedicine'", EndlessExpandableListView.class);
    target.mRlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'mRlEmpty'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_shop, "method 'onClick'");
    shopView = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession, so one burst of taps
    // calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTime = null;
    target.mTvOrg = null;
    target.mTvDept = null;
    target.mTvDoctor = null;
    target.mTvIllness = null;
    target.mLvMedicine = null;
    target.mRlEmpty = null;

    // Removing the listener drops its captured reference to target along with the view reference.
    shopView.setOnClickListener(null);
    shopView = null;

    this.target = null;
  }
}
