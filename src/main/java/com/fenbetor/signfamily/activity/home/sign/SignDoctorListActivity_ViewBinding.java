/*
 * Connects SignDoctorListActivity's annotated fields and its onClick handler to views in a source
 * layout, and undoes that in unbind. The constructor looks up each view by id and casts it to the
 * field's type. For the four clickable views it also keeps the view, so the listener can be
 * removed later. The descriptive strings only name the field or method in the error raised when a
 * required view is missing or has the wrong type.
 */
package com.fenbetor.signfamily.activity.home.sign;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatCheckedTextView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbetor.signfamily.R;

public class SignDoctorListActivity_ViewBinding<T extends SignDoctorListActivity> implements Unbinder {
  /**
   * The activity whose fields are filled; set to null by unbind, which is how a second unbind is
   * detected.
   */
  protected T target;

  /**
   * This and the next three views are kept only so unbind can detach their click listeners.
   */
  private View viewDoctorCommunity;

  private View viewTitlebarRight;

  private View viewDoctorYlz;

  private View viewDoctorOrg;

  public SignDoctorListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvDoctorCommunity = Utils.findRequiredViewAsType(source, R.id.tv_doctor_community, "field 'mTvDoctorCommunity'", TextView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_doctor_community, "field 'mRlCommunity' and method 'onClick'");
    target.mRlCommunity = Utils.castView(view, R.id.rl_doctor_community, "field 'mRlCommunity'", RelativeLayout.class);
    viewDoctorCommunity = view;
    // The debouncing listener ignores repeat clicks that arrive before the first has been
    // processed, then forwards to the activity's single onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The title bar view is both a field and a click source, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.ctv_titlebar_right, "field 'mTvTitleright' and method 'onClick'");
    target.mTvTitleright = Utils.castView(view, R.id.ctv_titlebar_right, "field 'mTvTitleright'", AppCompatCheckedTextView.class);
    viewTitlebarRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mVpDoctor = Utils.findRequiredViewAsType(source, R.id.vp_doctor, "field 'mVpDoctor'", ViewPager.class);
    target.mTvDoctorYlz = Utils.findRequiredViewAsType(source, R.id.tv_label_doctor_ylz, "field 'mTvDoctorYlz'", TextView.class);
    target.mTvDoctorOrg = Utils.findRequiredViewAsType(source, R.id.tv_label_doctor_org, "field 'mTvDoctorOrg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_doctor_ylz, "field 'mLLDoctorYlz' and method 'onClick'");
    target.mLLDoctorYlz = Utils.castView(view, R.id.ll_doctor_ylz, "field 'mLLDoctorYlz'", LinearLayout.class);
    viewDoctorYlz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_doctor_org, "field 'mLLDoctorOrg' and method 'onClick'");
    target.mLLDoctorOrg = Utils.castView(view, R.id.ll_doctor_org, "field 'mLLDoctorOrg'", LinearLayout.class);
    viewDoctorOrg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The underline fields are typed as plain View, so no cast is needed.
    target.mLineDoctorYlz = Utils.findRequiredView(source, R.id.line_doctor_ylz, "field 'mLineDoctorYlz'");
    target.mLineDoctorOrg = Utils.findRequiredView(source, R.id.line_doctor_org, "field 'mLineDoctorOrg'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvDoctorCommunity = null;
    target.mEtSearch = null;
    target.mRlCommunity = null;
    target.mTvTitleright = null;
    target.mVpDoctor = null;
    target.mTvDoctorYlz = null;
    target.mTvDoctorOrg = null;
    target.mLLDoctorYlz = null;
    target.mLLDoctorOrg = null;
    target.mLineDoctorYlz = null;
    target.mLineDoctorOrg = null;

    // Listeners are detached so the views no longer hold callbacks into the activity.
    viewDoctorCommunity.setOnClickListener(null);
    viewDoctorCommunity = null;
    viewTitlebarRight.setOnClickListener(null);
    viewTitlebarRight = null;
    viewDoctorYlz.setOnClickListener(null);
    viewDoctorYlz = null;
    viewDoctorOrg.setOnClickListener(null);
    viewDoctorOrg = null;

    this.target = null;
  }
}
