/*
 * Shows a three-tab screen over a ViewPager. onCreate binds the views, then setupTabs adds one tab
 * per title and builds the pager adapter from the same title array. It ends by linking the tabs
 * and pager, so selecting a tab or swiping a page keeps the two in step.
 */
package com.fenbetor.signfamily.activity.home.vaccine;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.activity.base.BaseActivity;
import com.fenbetor.signfamily.adapter.VaccinationAdapter.VaccinationPageAdapter;

/**
 * 疫苗程序表
 */
public class VaccinationTableActivity extends BaseActivity{

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    private VaccinationPageAdapter pagerAdapter;//ViewPager适配器

    private String [] tabTitles = {"一类疫苗(免费)","二类疫苗(自愿自费)","疫苗程序表"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vaccination_table);
        ButterKnife.bind(this);
        releaseActivity();
        // Must run after ButterKnife.bind, because setupTabs reads mTabLayout and mViewPager,
        // which are null until binding.
        setupTabs();
    }

    private void releaseActivity() {

    }

    /**
     * 设置表格
     */
    private void setupTabs() {
        for (int i=0;i<tabTitles.length;i++) {
            mTabLayout.addTab(mTabLayout.newTab().setText(tabTitles[i]));
        }
        pagerAdapter = new VaccinationPageAdapter(getSupportFragmentManager(),tabTitles);
        // Keeps one page on each side of the current page alive. With three pages, the middle tab
        // keeps all three in memory.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setAdapter(pagerAdapter);
        // Called last, after the adapter is set. TabLayout rebuilds its tab row from the pager's
        // adapter here, so the adapter must already be attached.
        mTabLayout.setupWithViewPager(mViewPager);
    }

}
