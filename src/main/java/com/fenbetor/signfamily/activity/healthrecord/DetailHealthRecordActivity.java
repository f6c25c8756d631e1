/*
 * Shows a health record as four pages in a non-swiping ViewPager, switched by four tab rows.
 * onCreate binds the views, then releaseActivity reads the "record" extra and builds the page
 * list, then setupViewPager installs an adapter over that list and highlights tab 0. The first
 * page depends on the record's type code, and cost, medicine and report pages follow. selectedTab
 * is shared by onClick, resetTab and highlightTab: a click restyles the old and new tabs, then
 * moves the pager to the same index.
 */
package com.fenbetor.signfamily.activity.healthrecord;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenbetor.library.widget.viewpager.NoScrollViewPager;
import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.activity.base.BaseActivity;
import com.fenbetor.signfamily.entity.HealthRecord;
import com.fenbetor.signfamily.fragment.healthrecord.DiagnosisCostFragemnt;
import com.fenbetor.signfamily.fragment.healthrecord.DiagnosisMedicineFragemnt;
import com.fenbetor.signfamily.fragment.healthrecord.HospitalizedFragemnt;
import com.fenbetor.signfamily.fragment.healthrecord.OutPatientFragemnt;
import com.fenbetor.signfamily.fragment.healthrecord.ReportFragemnt;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：健康档案详情页
 */
public class DetailHealthRecordActivity extends BaseActivity {

    @BindView(R.id.vp)
    NoScrollViewPager mViewPager;
    @BindView(R.id.iv_treatment)
    ImageView mIvTreatment;
    @BindView(R.id.tv_treatment)
    TextView mTvTreatment;
    @BindView(R.id.iv_fee)
    ImageView mIvFee;
    @BindView(R.id.tv_fee)
    TextView mTvFee;
    @BindView(R.id.iv_drug)
    ImageView mIvDrug;
    @BindView(R.id.tv_drug)
    TextView mTvDrug;
    @BindView(R.id.iv_inspect)
    ImageView mIvInspect;
    @BindView(R.id.tv_inspect)
    TextView mTvInspect;

    /**
     * Page order is the contract with the tabs: index 0 to 3 here must match tab 0 to 3, since
     * onClick passes selectedTab straight to setCurrentItem.
     */
    private List<Fragment> fragments;

    private OutPatientFragemnt outPatientFragment;//门诊
    private HospitalizedFragemnt hospitalizedFragment;//住院
    private DiagnosisCostFragemnt diagnosisCostFragment;//诊疗费用
    private DiagnosisMedicineFragemnt diagnosisMedicineFragment;//诊疗药品
    private ReportFragemnt reportFragment;//诊疗报告

    private HealthRecord record;

    /**
     * Holds 0 to 3, the index of both the highlighted tab and the shown page.
     */
    private int selectedTab;//选中的tab

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_health_record);
        ButterKnife.bind(this);

        // Order matters: setupViewPager's adapter reads the fragments list that releaseActivity
        // builds, and both need the views bound above.
        releaseActivity();
        setupViewPager();
    }


    public void releaseActivity() {
        record = (HealthRecord) getIntent().getSerializableExtra("record");

        fragments = new ArrayList<>();

        outPatientFragment = new OutPatientFragemnt();//门诊
        hospitalizedFragment = new HospitalizedFragemnt();//住院
        diagnosisCostFragment = new DiagnosisCostFragemnt();//诊疗费用
        diagnosisMedicineFragment = new DiagnosisMedicineFragemnt();//诊疗药品
        reportFragment = new ReportFragemnt();//诊疗报告

        // Calling equals on the literal keeps a null type code from throwing; null or any code
        // other than "1" selects the inpatient page. Example: "1" gives [outpatient, cost,
        // medicine, report], while "2" gives [hospitalized, cost, medicine, report]. A missing
        // record extra still throws on getTypecode.
        if ("1".equals(record.getTypecode())) {//门诊
            fragments.add(outPatientFragment);
        } else {//住院
            fragments.add(hospitalizedFragment);
        }
        fragments.add(diagnosisCostFragment);
        fragments.add(diagnosisMedicineFragment);
        fragments.add(reportFragment);
    }

    /**
     * Returns the record read in releaseActivity; it is null before onCreate has run.
     */
    public HealthRecord getRecord() {
        return record;
    }

    public void setupViewPager() {
        // The adapter returns the prebuilt instances from the fragments list instead of creating
        // new ones, and its count follows that list's size (four).
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(this.getSupportFragmentManager()) {
            @Override
            public CharSequence getPageTitle(int position) {
                // No titles, because the pages are labelled by the separate tab views, not by a
                // pager strip.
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
        // With four pages, a limit of 3 keeps every page alive whichever one is shown; for
        // example, from page 0 the pager retains pages 1, 2 and 3.
        mViewPager.setOffscreenPageLimit(3);//预加载页面
        mViewPager.setAdapter(adapter);
        mViewPager.clearAnimation();
        // Passing false jumps straight to the page without a scroll animation.
        mViewPager.setCurrentItem(0, false);

        selectedTab = 0;
        // Only tab 0 is styled here; the other tabs keep whatever look the layout gives them.
        highlightTab(selectedTab);
    }

    @OnClick({R.id.ll_treatment, R.id.ll_fee, R.id.ll_drug, R.id.ll_inspect})
    public void onClick(View view) {
        // Each case restyles only when the clicked tab differs from the current one. Example: with
        // tab 0 selected, tapping ll_drug calls resetTab(0), sets selectedTab to 2, calls
        // highlightTab(2), and the pager then shows page 2.
        switch (view.getId()) {
            case R.id.ll_treatment:
                if (selectedTab != 0) {
                    resetTab(selectedTab);
                    selectedTab = 0;
                    highlightTab(selectedTab);
                }
                break;
            case R.id.ll_fee:
                if (selectedTab != 1) {
                    resetTab(selectedTab);
                    selectedTab = 1;
                    highlightTab(selectedTab);
                }
                break;
            case R.id.ll_drug:
                if (selectedTab != 2) {
                    resetTab(selectedTab);
                    selectedTab = 2;
                    highlightTab(selectedTab);
                }
                break;
            case R.id.ll_inspect:
                if (selectedTab != 3) {
                    resetTab(selectedTab);
                    selectedTab = 3;
                    highlightTab(selectedTab);
                }
                break;
        }
        // Runs even when the same tab is tapped again; the pager is then already on that page.
        mViewPager.setCurrentItem(selectedTab, false);
    }

    /** 设置tab为选中状态 */
    public void highlightTab(int tab) {
        // Any value outside 0 to 3 matches no case and changes nothing.
        switch (tab) {
            case 0:
                mTvTreatment.setTextColor(getResources().getColor(R.color.text_red));
                mIvTreatment.setImageResource(R.drawable.icon_treatment_p);
                break;
            case 1:
                mTvFee.setTextColor(getResources().getColor(R.color.text_red));
                mIvFee.setImageResource(R.drawable.icon_fee_p);
                break;
            case 2:
                mTvDrug.setTextColor(getResources().getColor(R.color.text_red));
                mIvDrug.setImageResource(R.drawable.icon_drug_p);
                break;
            case 3:
                mTvInspect.setTextColor(getResources().getColor(R.color.text_red));
                mIvInspect.setImageResource(R.drawable.icon_inspect_p);
                break;
        }
    }

    /** 设置tab为非选中状态 */
    public void resetTab(int tab) {
        // Mirrors highlightTab with the black text colour and the _n icons, and likewise ignores
        // values outside 0 to 3.
        switch (tab) {
            case 0:
                mTvTreatment.setTextColor(getResources().getColor(R.color.text_black));
                mIvTreatment.setImageResource(R.drawable.icon_treatment_n);
                break;
            case 1:
                mTvFee.setTextColor(getResources().getColor(R.color.text_black));
                mIvFee.setImageResource(R.drawable.icon_fee_n);
                break;
            case 2:
                mTvDrug.setTextColor(getResources().getColor(R.color.text_black));
                mIvDrug.setImageResource(R.drawable.icon_drug_n);
                break;
            case 3:
                mTvInspect.setTextColor(getResources().getColor(R.color.text_black));
                mIvInspect.setImageResource(R.drawable.icon_inspect_n);
                break;
        }
    }
}
