/*
 * Shows blood pressure, blood sugar and lipid monitor pages behind three tab labels. onCreate
 * binds the views, initFragments builds the three-page list, and initViewPager gives it to the
 * NoScrollViewPager and selects tab 0. selectedIndex is the shared state: onClick resets the old
 * tab to gray, stores the new index and highlights it. highlightTab is the only place that calls
 * the pager's a, so the style and the page change together.
 */
package com.fenbetor.signfamily.activity.home;

import android.os.Bundle;
import android.support.v4.b.p;
import android.support.v4.b.y;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenbetor.library.widget.viewpager.NoScrollViewPager;
import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.activity.base.BaseActivity;
import com.fenbetor.signfamily.fragment.home.BloodPressureMonitorFragment;
import com.fenbetor.signfamily.fragment.home.BloodSugarMonitorFragment;
import com.fenbetor.signfamily.fragment.home.LipidMonitorFragment;

import java.util.ArrayList;
import java.util.List;

public class HealthMonitorActivity extends BaseActivity {

    /**
     * Set by ButterKnife.bind in onCreate, and each label is also a click target for onClick.
     */
    @BindView(R.id.tv_blood_pressure_monitor)
    TextView mTvBloodPressureMonitor;
    @BindView(R.id.tv_blood_sugar_monitor)
    TextView mTvBloodSugarMonitor;
    @BindView(R.id.tv_lipid_monitor)
    TextView mTvLipidMonitor;
    @BindView(R.id.vp_monitor)
    NoScrollViewPager mVpMonitor;

    //  已选的tab页面
    private int selectedIndex;
    //  viewpager的页面
    private List<p> fragments;
    /**
     * Held in fields as well as in the list, and the order in which they are added to the list
     * sets their positions 0 to 2.
     */
    private BloodPressureMonitorFragment bloodPressureFragment;
    private BloodSugarMonitorFragment bloodSugarFragment;
    private LipidMonitorFragment lipidFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_monitor);
        // Binding comes before initViewPager, which uses mVpMonitor and the labels.
        ButterKnife.bind(this);
        //  初始化fragments
        initFragments();
        //  初始化viewpager
        initViewPager();
    }

    /**
     * 初始化各个Fragment ， 用于viewpager适配器
     */
    public void initFragments() {
        fragments = new ArrayList<>();
        bloodPressureFragment = new BloodPressureMonitorFragment();
        bloodSugarFragment = new BloodSugarMonitorFragment();
        lipidFragment = new LipidMonitorFragment();

        // This order is the index contract: 0 is blood pressure, 1 is blood sugar and 2 is lipid,
        // matching the indices onClick stores.
        fragments.add(bloodPressureFragment);
        fragments.add(bloodSugarFragment);
        fragments.add(lipidFragment);
    }

    /**
     * 初始化viewpager适配器
     */
    public void initViewPager() {
        // getCount and a read fragments directly, so initFragments must run before this method.
        y adapter = new y(getSupportFragmentManager()) {
            @Override
            public CharSequence c(int position) {
                return null;
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public p a(int position) {
                return fragments.get(position);
            }
        };
        // With three pages, a limit of 2 keeps the other two alive from any position, so switching
        // does not recreate them.
        mVpMonitor.setOffscreenPageLimit(2);
        mVpMonitor.setAdapter(adapter);
        mVpMonitor.clearAnimation();
        // Set before highlightTab, which styles tab 0 and calls the pager's a with 0.
        selectedIndex = 0;
        highlightTab(selectedIndex);
    }

    @OnClick({R.id.tv_blood_pressure_monitor, R.id.tv_blood_sugar_monitor, R.id.tv_lipid_monitor})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_blood_pressure_monitor:
                // Tapping the selected label does nothing at all, not even a pager call, because
                // only highlightTab calls the pager.
                if (selectedIndex != 0) {
                    resetTab(selectedIndex);
                    selectedIndex = 0;
                    highlightTab(selectedIndex);
                }
                break;
            case R.id.tv_blood_sugar_monitor:
                if (selectedIndex != 1) {
                    resetTab(selectedIndex);
                    selectedIndex = 1;
                    highlightTab(selectedIndex);
                }
                break;
            case R.id.tv_lipid_monitor:
                if (selectedIndex != 2) {
                    resetTab(selectedIndex);
                    selectedIndex = 2;
                    highlightTab(selectedIndex);
                }
                break;
        }
    }

    /**
     * 高亮已选择tab页
     *
     * @param i 已点击tab
     */
    private void highlightTab(int i) {
        // Any other index changes no style but still reaches the pager call below.
        switch (i) {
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
        // Every change of selection ends here, so the pager follows the highlight without onClick
        // calling the pager itself.
        mVpMonitor.a(i,false);
    }

    /**
     * 重置tab页
     *
     * @param i 上次已选择tab
     */
    private void resetTab(int i) {
        // Undoes highlightTab's colors for the previous index with a gray background and black
        // text, and leaves the pager alone.
        switch (i) {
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
