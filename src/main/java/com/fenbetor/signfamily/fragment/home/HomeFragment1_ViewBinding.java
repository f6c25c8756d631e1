/*
 * Connects a HomeFragment1 to its inflated layout. The constructor looks up each required view by
 * id, casts it into the matching target field, and gives every clickable id a
 * DebouncingOnClickListener that forwards to target.onButterKnifeClick. Every view that receives a
 * listener is also kept in a private field so that unbind can detach it later. unbind reverses the
 * constructor: it nulls the target's fields, removes the listeners and drops target, after which a
 * second call throws IllegalStateException.
 */
package com.fenbetor.signfamily.fragment.home;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbetor.library.widget.titlebar.Titlebar;
import com.fenbetor.signfamily.R;

import me.relex.circleindicator.CircleIndicator;

/**
 * The bound on T lets one binder fill the fields of HomeFragment1 or any subclass instance.
 */
public class HomeFragment1_ViewBinding<T extends HomeFragment1> implements Unbinder {
  /**
   * Set to null by unbind, which then reads it as the already-cleared marker.
   */
  protected T target;

  /**
   * Fields like this keep each clickable view only so that unbind can remove its listener.
   */
  private View viewSignNotice;

  private View viewCompleteInfo;

  private View viewDoctorYlz;

  private View viewDoctorOrg;

  private View viewTitlebarLeft;

  private View viewTitlebarRight;

  private View viewMore;

  private View viewToSign;

  /**
   * findRequiredView fails with an exception naming the quoted field or method when an id is
   * absent from source, so the layout must contain every id below.
   */
  public HomeFragment1_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a click listener.
    View view;
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", Titlebar.class);
    target.mRlUnLogin = Utils.findRequiredView(source, R.id.rl_unlogin, "field 'mRlUnLogin'");
    target.mLlLogin = Utils.findRequiredView(source, R.id.ll_login, "field 'mLlLogin'");
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mTvSex'", TextView.class);
    target.mTvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'mTvAge'", TextView.class);
    target.mIvHospital = Utils.findRequiredViewAsType(source, R.id.iv_hospital, "field 'mIvHospital'", ImageView.class);
    target.mTvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'mTvHospital'", TextView.class);
    target.mTvIllness = Utils.findRequiredViewAsType(source, R.id.tv_illness, "field 'mTvIllness'", TextView.class);
    target.mTvIsSign = Utils.findRequiredViewAsType(source, R.id.tv_is_sign, "field 'mTvIsSign'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sign_notice, "field 'mTvSignNotice' and method 'onButterKnifeClick'");
    // castView checks that the found view is a TextView before assigning it, reporting the field
    // name otherwise.
    target.mTvSignNotice = Utils.castView(view, R.id.tv_sign_notice, "field 'mTvSignNotice'", TextView.class);
    viewSignNotice = view;
    // The debouncing listener filters rapid repeat clicks before calling the target's shared click
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButterKnifeClick(v);
      }
    });
    // Views with only a field and no listener are bound in one step and need no private field
    // here.
    target.mTvTotalSignNumber = Utils.findRequiredViewAsType(source, R.id.tv_total_sign_number, "field 'mTvTotalSignNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_complete_info, "field 'mLlCompleteInfo' and method 'onButterKnifeClick'");
    target.mLlCompleteInfo = Utils.castView(view, R.id.ll_complete_info, "field 'mLlCompleteInfo'", LinearLayout.class);
    viewCompleteInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButterKnifeClick(v);
      }
    });
    target.mLlInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'mLlInfo'", LinearLayout.class);
    target.mTvUnloginSignNumber = Utils.findRequiredViewAsType(source, R.id.tv_unlogin_sign_number, "field 'mTvUnloginSignNumber'", TextView.class);
    target.mIvSign = Utils.findRequiredViewAsType(source, R.id.iv_sign, "field 'mIvSign'", ImageView.class);
    target.mTvSignCount = Utils.findRequiredViewAsType(source, R.id.tv_sign_count, "field 'mTvSignCount'", TextView.class);
    target.mVpMenu = Utils.findRequiredViewAsType(source, R.id.vp_menu, "field 'mVpMenu'", ViewPager.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", CircleIndicator.class);
    target.mVpDoctor = Utils.findRequiredViewAsType(source, R.id.vp_doctor, "field 'mVpDoctor'", ViewPager.class);
    target.mTvDoctorYlz = Utils.findRequiredViewAsType(source, R.id.tv_label_doctor_ylz, "field 'mTvDoctorYlz'", TextView.class);
    target.mTvDoctorOrg = Utils.findRequiredViewAsType(source, R.id.tv_label_doctor_org, "field 'mTvDoctorOrg'", TextView.class);
    target.mTvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'mTvMore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_doctor_ylz, "field 'mLLDoctorYlz' and method 'onButterKnifeClick'");
    target.mLLDoctorYlz = Utils.castView(view, R.id.ll_doctor_ylz, "field 'mLLDoctorYlz'", LinearLayout.class);
    viewDoctorYlz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButterKnifeClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_doctor_org, "field 'mLLDoctorOrg' and method 'onButterKnifeClick'");
    target.mLLDoctorOrg = Utils.castView(view, R.id.ll_doctor_org, "field 'mLLDoctorOrg'", LinearLayout.class);
    viewDoctorOrg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButterKnifeClick(v);
      }
    });
    target.mLineDoctorYlz = Utils.findRequiredView(source, R.id.line_doctor_ylz, "field 'mLineDoctorYlz'");
    target.mLineDoctorOrg = Utils.findRequiredView(source, R.id.line_doctor_org, "field 'mLineDoctorOrg'");
    // The title-bar ids and the last two ids below get listeners but no target field. They are
    // kept only in the private fields for unbind.
    view = Utils.findRequiredView(source, R.id.ctv_titlebar_left, "method 'onButterKnifeClick'");
    viewTitlebarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButterKnifeClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_titlebar_right_img_text, "method 'onButterKnifeClick'");
    viewTitlebarRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButterKnifeClick(v);
      }
    });
    // Routed to the same onButterKnifeClick as every other clickable view in this binder.
    view = Utils.findRequiredView(source, R.id.rl_more, "method 'onButterKnifeClick'");
    viewMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButterKnifeClick(v);
      }
    });
    // Like the other clicks, the target's handler receives the clicked view, so it can tell
    // iv_to_sign apart by id.
    view = Utils.findRequiredView(source, R.id.iv_to_sign, "method 'onButterKnifeClick'");
    viewToSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButterKnifeClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind, or one after the constructor has already been cleared, fails here instead
    // of dereferencing null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are released first. The listener views are handled separately because some of them,
    // like the title-bar ids, have no target field.
    target.mTitlebar = null;
    target.mRlUnLogin = null;
    target.mLlLogin = null;
    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvSex = null;
    target.mTvAge = null;
    target.mIvHospital = null;
    target.mTvHospital = null;
    target.mTvIllness = null;
    target.mTvIsSign = null;
    target.mTvSignNotice = null;
    target.mTvTotalSignNumber = null;
    target.mLlCompleteInfo = null;
    target.mLlInfo = null;
    target.mTvUnloginSignNumber = null;
    target.mIvSign = null;
    target.mTvSignCount = null;
    target.mVpMenu = null;
    target.mIndicator = null;
    target.mVpDoctor = null;
    target.mTvDoctorYlz = null;
    target.mTvDoctorOrg = null;
    target.mTvMore = null;
    target.mLLDoctorYlz = null;
    target.mLLDoctorOrg = null;
    target.mLineDoctorYlz = null;
    target.mLineDoctorOrg = null;

    // Removing each listener stops late clicks from reaching the target after unbinding, and
    // dropping the views lets them be collected.
    viewSignNotice.setOnClickListener(null);
    viewSignNotice = null;
    viewCompleteInfo.setOnClickListener(null);
    viewCompleteInfo = null;
    viewDoctorYlz.setOnClickListener(null);
    viewDoctorYlz = null;
    viewDoctorOrg.setOnClickListener(null);
    viewDoctorOrg = null;
    viewTitlebarLeft.setOnClickListener(null);
    viewTitlebarLeft = null;
    viewTitlebarRight.setOnClickListener(null);
    viewTitlebarRight = null;
    viewMore.setOnClickListener(null);
    viewMore = null;
    viewToSign.setOnClickListener(null);
    viewToSign = null;

    // Cleared last, so a repeated call is rejected by the check at the top.
    this.target = null;
  }
}
