/*
 * Hosts three monitoring pages (blood pressure, blood sugar and lipid) in a non-swiping pager,
 * switched by three text tabs. releaseActivity builds the fragment list in that fixed order and
 * reads the starting index from the "current" extra, which defaults to 0. initViewPager then
 * attaches the adapter and highlights that tab. currentIndex is the shared state: each tap first
 * restores the old tab with resetTab, then updates the index and calls selectTab, which highlights
 * the new tab and jumps the pager there.
 */
package com.fenbetor.signfamily.activity.home.monitor;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenbetor.library.widget.viewpager.NoScrollViewPager;
import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.activity.base.BaseActivity;
import com.fenbetor.signfamily.fragment.home.monitor.BloodPressureMonitorFragment;
import com.fenbetor.signfamily.fragment.home.monitor.BloodSugarMonitorFragment;
import com.fenbetor.signfamily.fragment.home.monitor.LipidMonitorFragment;

import java.util.ArrayList;
import java.util.List;

public class HealthMonitorActivity extends BaseActivity {

    @BindView(R.id.tv_blood_pressure_monitor)
    TextView mTvBloodPressureMonitor;

    @BindView(R.id.tv_blood_sugar_monitor)
    TextView mTvBloodSugarMonitor;

    @BindView(R.id.tv_lipid_monitor)
    TextView mTvLipidMonitor;

    @BindView(R.id.vp_monitor)
    NoScrollViewPager mVpMonitor;

    private int currentIndex;
    /**
     * A fragment's position in this list is the tab index used by currentIndex, selectTab and
     * resetTab.
     */
    private List<Fragment> fragments;
    private BloodPressureMonitorFragment bloodPressureFragment;
    private BloodSugarMonitorFragment bloodSugarFragment;
    private LipidMonitorFragment lipidFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_monitor);
        ButterKnife.bind(this);
        releaseActivity();
        // initViewPager relies on the fragments list and currentIndex that releaseActivity sets,
        // so these two calls must stay in this order.
        initViewPager();
    }

    public void releaseActivity() {
        currentIndex = getIntent().getIntExtra("current", 0);
        fragments = new ArrayList<>();
        bloodPressureFragment = new BloodPressureMonitorFragment();
        bloodSugarFragment = new BloodSugarMonitorFragment();
        lipidFragment = new LipidMonitorFragment();
        fragments.add(bloodPressureFragment);
        fragments.add(bloodSugarFragment);
        fragments.add(lipidFragment);
    }

    public void initViewPager() {
        FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public CharSequence getPageTitle(int position) {
                // No page titles are used, because the tabs are separate TextViews.
                return null;
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        };
        // With three pages, a limit of two keeps every page alive whichever one is current.
        // Switching tabs therefore does not tear fragments down.
        mVpMonitor.setOffscreenPageLimit(2);
        mVpMonitor.setAdapter(fragmentPagerAdapter);
        mVpMonitor.clearAnimation();
        // At start only the chosen tab is highlighted, and the others keep the layout's own
        // colors. An extra outside 0–2 highlights no tab.
        selectTab(currentIndex);
    }

    @OnClick({R.id.tv_blood_pressure_monitor, R.id.tv_blood_sugar_monitor, R.id.tv_lipid_monitor})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_blood_pressure_monitor:
                // Resetting must happen before currentIndex changes, or the old index is lost and
                // its tab stays highlighted. Tapping the current tab simply resets and
                // re-highlights it.
                resetTab(currentIndex);
                currentIndex = 0;
                selectTab(currentIndex);
                break;
            case R.id.tv_blood_sugar_monitor:
                resetTab(currentIndex);
                currentIndex = 1;
                selectTab(currentIndex);
                break;
            case R.id.tv_lipid_monitor:
                resetTab(currentIndex);
                currentIndex = 2;
                selectTab(currentIndex);
                break;
        }
    }

    private void selectTab(int index) {
        switch (index) {
            case 0:
                mTvBloodPressureMonitor.setBackgroundColor(getResources().getColor(R.color.bg_red));
                mTvBloodPressureMonitor.setTextColor(getResources().getColor(R.color.white));
                break;
            case 1:
                mTvBloodSugarMonitor.setBackgroundColor(getResources().getColor(R.color.bg_red));
                mTvBloodSugarMonitor.setTextColor(getResources().getColor(R.color.white));
                break;
            case 2:
                mTvLipidMonitor.setBackgroundColor(getResources().getColor(R.color.bg_red));
                mTvLipidMonitor.setTextColor(getResources().getColor(R.color.white));
                break;
        }
        // false switches pages without the scroll animation.
        mVpMonitor.setCurrentItem(index, false);
    }

    /**
     * Counterpart of selectTab: it sets a gray background and black text on the given tab and does
     * not move the pager.
     */
    private void resetTab(int index) {
        switch (index) {
            case 0:
                mTvBloodPressureMonitor.setBackgroundColor(getResources().getColor(R.color.bg_gray));
                mTvBloodPressureMonitor.setTextColor(getResources().getColor(R.color.text_black));
                break;
            case 1:
                mTvBloodSugarMonitor.setBackgroundColor(getResources().getColor(R.color.bg_gray));
                mTvBloodSugarMonitor.setTextColor(getResources().getColor(R.color.text_black));
                break;
            case 2:
                mTvLipidMonitor.setBackgroundColor(getResources().getColor(R.color.bg_gray));
                mTvLipidMonitor.setTextColor(getResources().getColor(R.color.text_black));
                break;
        }
    }
}
