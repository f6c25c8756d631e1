/*
 * Detail screen for a follow-up record: a tab strip above a ViewPager whose pages come from
 * FollowupRecordDescriptionAdapter, built on the support fragment manager. The pager gets its
 * adapter before the tab strip is linked to it.
 */
package com.fenbetor.signfamily.activity.mine;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenbetor.library.widget.indicator.PagerSlidingTabStrip;
import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.activity.base.BaseActivity;
import com.fenbetor.signfamily.adapter.followup.FollowupRecordDescriptionAdapter;

public class FollowupRecordDescriptionActivity extends BaseActivity {

    @BindView(R.id.pager_sliding_tab_strip)
    PagerSlidingTabStrip mPager;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_followup_record_description);
        ButterKnife.bind(this);

        releaseActivity();
    }

    private void releaseActivity() {

        FollowupRecordDescriptionAdapter adapter = new FollowupRecordDescriptionAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(adapter);
        // Keeps one page on each side of the current page alive while it is off screen.
        mViewPager.setOffscreenPageLimit(1);
        mPager.setViewPager(mViewPager);

    }
}
