/*
 * Shows one health record across four tab pages, switched from a bottom bar. onCreate binds the
 * views, initData reads the record from the intent's "record" extra and builds the page list, and
 * initViewPager gives that list to the NoScrollViewPager and highlights tab 0; this order matters
 * because the adapter reads fragments. onClick, highlightTab and resetTab share currentTab: the
 * old tab turns black, the new one turns red, and the pager's a is called with currentTab.
 * getRecord returns the record read in initData.
 */
package com.fenbetor.signfamily.activity.home;

import android.os.Bundle;
import android.support.v4.b.p;
import android.support.v4.b.y;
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
import com.fenbetor.signfamily.fragment.home.DiagnosisCostFragemnt;
import com.fenbetor.signfamily.fragment.home.DiagnosisMedicineFragemnt;
import com.fenbetor.signfamily.fragment.home.HospitalizedFragemnt;
import com.fenbetor.signfamily.fragment.home.OutPatientFragemnt;
import com.fenbetor.signfamily.fragment.home.ReportFragemnt;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看就诊详情
 */
public class DetailHealthRecordActivity extends BaseActivity{

    /**
     * The pager and the four icon and label pairs below are set by ButterKnife.bind in onCreate
     * and are null before that call.
     */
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
    //  viewPager的页面
    private List<p> fragments;
    //  尾部导航栏当前选中项
    private int currentTab;
    //  就诊信息
    private HealthRecord healthRecord;
    //  门诊信息界面
    private OutPatientFragemnt outPatientFragment;
    //  住院信息界面
    private HospitalizedFragemnt hospitalizedFragment;
    //  诊间缴费界面
    private DiagnosisCostFragemnt diagnosisCostFragment;
    //  诊间用药界面
    private DiagnosisMedicineFragemnt diagnosisMedicineFragment;
    //  检查报告界面
    private ReportFragemnt reportFragment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_health_record);
        // Binding must come after setContentView so the ids resolve, and before initViewPager,
        // which uses mViewPager.
        ButterKnife.bind(this);
        initData();
        initViewPager();
    }

    /**
     * 初始化界面信息和数据
     */
    public void initData() {
        // The intent must carry a HealthRecord under "record", because the typecode check below
        // dereferences it.
        healthRecord = (HealthRecord) getIntent().getSerializableExtra("record");
        fragments = new ArrayList<>();
        outPatientFragment = new OutPatientFragemnt();
        hospitalizedFragment = new HospitalizedFragemnt();
        diagnosisCostFragment = new DiagnosisCostFragemnt();
        diagnosisMedicineFragment = new DiagnosisMedicineFragemnt();
        reportFragment = new ReportFragemnt();
        // Typecode "1" puts the outpatient page at position 0. Any other value, including null,
        // puts the hospitalized page there, so position 0 always belongs to the treatment tab.
        if ("1".equals(healthRecord.getTypecode())) {
            fragments.add(outPatientFragment);
        } else {
            fragments.add(hospitalizedFragment);
        }
        // Positions 1, 2 and 3 match the fee, drug and inspect tabs, which are the indices onClick
        // stores in currentTab.
        fragments.add(diagnosisCostFragment);
        fragments.add(diagnosisMedicineFragment);
        fragments.add(reportFragment);
    }

    public HealthRecord getRecord(){
        return healthRecord;
    }

    /**
     * 初始化ViewPager
     */
    public void initViewPager() {
        // The adapter serves the list by position: getCount is the list size and a returns the
        // element at that index, so initData must have built the list first.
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
        // With four pages, a limit of 3 keeps every other page alive from any position, so
        // switching tabs does not recreate them.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setAdapter(adapter);
        mViewPager.clearAnimation();
        // Starts at position 0 with false, matching the currentTab value set next.
        mViewPager.a(0,false);
        currentTab = 0;
        // No tab was selected before, so there is nothing to reset and only tab 0 is highlighted.
        highlightTab(currentTab);
    }

    @OnClick({R.id.ll_treatment, R.id.ll_fee, R.id.ll_drug, R.id.ll_inspect})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.ll_treatment:
                // Tapping the current tab again skips the restyle, but the pager call after the
                // switch still runs.
                if(currentTab != 0){
                    resetTab(currentTab);
                    currentTab = 0;
                    highlightTab(currentTab);
                }
                break;
            case R.id.ll_fee:
                if(currentTab != 1){
                    resetTab(currentTab);
                    currentTab = 1;
                    highlightTab(currentTab);
                }
                break;
            case R.id.ll_drug:
                if(currentTab != 2){
                    resetTab(currentTab);
                    currentTab = 2;
                    highlightTab(currentTab);
                }
                break;
            case R.id.ll_inspect:
                if(currentTab != 3){
                    resetTab(currentTab);
                    currentTab = 3;
                    highlightTab(currentTab);
                }
                break;
        }
        // Runs for every handled click, even when the tab did not change, so the pager position
        // always follows currentTab.
        mViewPager.a(currentTab,false);
    }

    /**
     * Styles tab index with the red label and its pressed icon; indices outside 0 to 3 change
     * nothing. It only styles the tab, and callers move the pager.
     */
    public void highlightTab(int index){
        switch(index){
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
            default:
                break;
        }
    }

    /**
     * Reverses highlightTab for one index with a black label and the normal icon. Callers pass the
     * old currentTab before replacing it, so at most one tab stays red.
     */
    public void resetTab(int index){
        switch(index){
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
            default:
                break;
        }
    }
}
