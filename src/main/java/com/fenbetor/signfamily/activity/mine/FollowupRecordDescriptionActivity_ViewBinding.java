/*
 * Binds mPager to pager_sliding_tab_strip and mViewPager to view_pager on
 * FollowupRecordDescriptionActivity, checking each for presence and type. unbind sets both to
 * null.
 */
package com.fenbetor.signfamily.activity.mine;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbetor.library.widget.indicator.PagerSlidingTabStrip;
import com.fenbetor.signfamily.R;

public class FollowupRecordDescriptionActivity_ViewBinding<T extends FollowupRecordDescriptionActivity> implements Unbinder {
  protected T target;

  public FollowupRecordDescriptionActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mPager = Utils.findRequiredViewAsType(source, R.id.pager_sliding_tab_strip, "field 'mPager'", PagerSlidingTabStrip.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of the first unbind, so a second call throws here instead
    // of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPager = null;
    target.mViewPager = null;

    this.target = null;
  }
}
