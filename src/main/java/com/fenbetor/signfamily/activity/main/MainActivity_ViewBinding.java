/*
 * Connects a MainActivity to its bottom-tab layout and later undoes that link. The constructor
 * looks up a view pager and four tabs inside the given source view, each tab having an icon, a
 * label and a clickable container. It stores these in the activity's fields and makes each
 * container's clicks call the activity's onClick. unbind must be called at most once after
 * construction: it clears the same fields, removes the four click listeners and drops the target.
 */
package com.fenbetor.signfamily.activity.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbetor.library.widget.viewpager.NoScrollViewPager;
import com.fenbetor.signfamily.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  /**
   * The four container views are kept here as well as in the target so unbind can still reach them
   * after it has cleared the target's fields.
   */
  private View viewFlHome;

  private View viewFlHealthRecord;

  private View viewFlHealthService;

  private View viewFlMine;

  /**
   * Each lookup throws if the id is absent from source or the view is the wrong type, and the
   * quoted text names the field or method in that error.
   */
  public MainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mViewPager'", NoScrollViewPager.class);
    target.mIvHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'mIvHome'", ImageView.class);
    target.mTvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'mTvHome'", TextView.class);
    // One lookup serves both the mFlHome field and the onClick binding, and the view is kept for
    // removing the listener later.
    view = Utils.findRequiredView(source, R.id.fl_home, "field 'mFlHome' and method 'onClick'");
    target.mFlHome = Utils.castView(view, R.id.fl_home, "field 'mFlHome'", FrameLayout.class);
    viewFlHome = view;
    // All four containers call the same target.onClick, passing the tapped container as the
    // argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mIvHealthRecord = Utils.findRequiredViewAsType(source, R.id.iv_health_record, "field 'mIvHealthRecord'", ImageView.class);
    target.mTvHealthRecord = Utils.findRequiredViewAsType(source, R.id.tv_health_record, "field 'mTvHealthRecord'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_health_record, "field 'mFlHealthRecord' and method 'onClick'");
    target.mFlHealthRecord = Utils.castView(view, R.id.fl_health_record, "field 'mFlHealthRecord'", FrameLayout.class);
    viewFlHealthRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mIvHealthService = Utils.findRequiredViewAsType(source, R.id.iv_health_service, "field 'mIvHealthService'", ImageView.class);
    target.mTvHealthService = Utils.findRequiredViewAsType(source, R.id.tv_health_service, "field 'mTvHealthService'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_health_service, "field 'mFlHealthService' and method 'onClick'");
    target.mFlHealthService = Utils.castView(view, R.id.fl_health_service, "field 'mFlHealthService'", FrameLayout.class);
    viewFlHealthService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mIvMine = Utils.findRequiredViewAsType(source, R.id.iv_mine, "field 'mIvMine'", ImageView.class);
    target.mTvMine = Utils.findRequiredViewAsType(source, R.id.tv_mine, "field 'mTvMine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_mine, "field 'mFlMine' and method 'onClick'");
    target.mFlMine = Utils.castView(view, R.id.fl_mine, "field 'mFlMine'", FrameLayout.class);
    viewFlMine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call finds target already null and fails instead of clearing fields twice.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewPager = null;
    target.mIvHome = null;
    target.mTvHome = null;
    target.mFlHome = null;
    target.mIvHealthRecord = null;
    target.mTvHealthRecord = null;
    target.mFlHealthRecord = null;
    target.mIvHealthService = null;
    target.mTvHealthService = null;
    target.mFlHealthService = null;
    target.mIvMine = null;
    target.mTvMine = null;
    target.mFlMine = null;

    // The listeners still refer to target, so they are removed here, using the saved views because
    // the target's fields are now null.
    viewFlHome.setOnClickListener(null);
    viewFlHome = null;
    viewFlHealthRecord.setOnClickListener(null);
    viewFlHealthRecord = null;
    viewFlHealthService.setOnClickListener(null);
    viewFlHealthService = null;
    viewFlMine.setOnClickListener(null);
    viewFlMine = null;

    this.target = null;
  }
}
