/*
 * Connects a HomeFragment to the views of its inflated layout. The constructor looks up each
 * required view by id in the source view, stores it in the fragment's fields and attaches click
 * listeners that forward to the fragment's onButterKnifeClick. Clickable views are also kept in
 * this object's own fields, because unbind must later detach their listeners and several of them
 * have no fragment field. The constructor needs a layout that contains every listed id, and unbind
 * may run only once.
 */
package com.fenbetor.signfamily.fragment.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbetor.library.widget.titlebar.Titlebar;
import com.fenbetor.signfamily.R;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  /**
   * Fragment being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the listener attached in the constructor; the same holds for
   * the other private View fields below.
   */
  private View completeInfoView;

  private View titlebarLeftView;

  private View titlebarRightView;

  private View toSignView;

  private View homeServiceView;

  private View homeAskView;

  private View homeRecommendView;

  private View homePreviewView;

  public HomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each findRequired lookup throws if the id is absent from source, and the quoted text names
    // the field or method that needed it in that error. The AsType variant also checks the view's
    // class.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", Titlebar.class);
    // The unlogin and login containers are stored as plain View, so no cast is checked for them.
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
    // This id serves both a field and a click handler, so the view is fetched once, cast to
    // LinearLayout for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.ll_complete_info, "field 'mLlCompleteInfo' and method 'onButterKnifeClick'");
    target.mLlCompleteInfo = Utils.castView(view, R.id.ll_complete_info, "field 'mLlCompleteInfo'", LinearLayout.class);
    completeInfoView = view;
    // The debouncing listener filters rapid repeat clicks before doClick runs. All eight listeners
    // call the same fragment method and pass it the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButterKnifeClick(v);
      }
    });
    target.mLlInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'mLlInfo'", LinearLayout.class);
    target.mTvUnreadCount = Utils.findRequiredViewAsType(source, R.id.tv_unread_count, "field 'mTvUnreadCount'", TextView.class);
    // The title bar's left and right views and the five home entries below only take clicks, so
    // they are stored here but given no fragment field.
    view = Utils.findRequiredView(source, R.id.ctv_titlebar_left, "method 'onButterKnifeClick'");
    titlebarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButterKnifeClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_titlebar_right_img_text, "method 'onButterKnifeClick'");
    titlebarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButterKnifeClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_to_sign, "method 'onButterKnifeClick'");
    toSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButterKnifeClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_home_service, "method 'onButterKnifeClick'");
    homeServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButterKnifeClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_home_ask, "method 'onButterKnifeClick'");
    homeAskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButterKnifeClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_home_recommend, "method 'onButterKnifeClick'");
    homeRecommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButterKnifeClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_home_preview, "method 'onButterKnifeClick'");
    homePreviewView = view;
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
    // A null target means unbind already ran. Throwing stops a second call from touching views
    // that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fragment's fields lets the view hierarchy be released while the fragment lives
    // on.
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
    target.mLlCompleteInfo = null;
    target.mLlInfo = null;
    target.mTvUnreadCount = null;

    // Each listener is removed before its reference is dropped, so a retained view no longer holds
    // a callback into the fragment.
    completeInfoView.setOnClickListener(null);
    completeInfoView = null;
    titlebarLeftView.setOnClickListener(null);
    titlebarLeftView = null;
    titlebarRightView.setOnClickListener(null);
    titlebarRightView = null;
    toSignView.setOnClickListener(null);
    toSignView = null;
    homeServiceView.setOnClickListener(null);
    homeServiceView = null;
    homeAskView.setOnClickListener(null);
    homeAskView = null;
    homeRecommendView.setOnClickListener(null);
    homeRecommendView = null;
    homePreviewView.setOnClickListener(null);
    homePreviewView = null;

    // Cleared last, so the guard above rejects any repeat call.
    this.target = null;
  }
}
