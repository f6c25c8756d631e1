/*
 * Hosts two fragments for one pregnancy record, a care plan and a care record, in a single
 * container and switches between them with two buttons. The title comes from the record that the
 * list screen stored in MineController, so that record must be set before this activity starts.
 * The plan fragment is added when the screen is created. The record fragment is created and added
 * on its first selection and afterwards only shown or hidden, so each fragment is added once and
 * keeps its state while hidden.
 */
package com.fenbetor.signfamily.activity.home.prenatalcare;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenbetor.library.widget.titlebar.Titlebar;
import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.activity.base.BaseActivity;
import com.fenbetor.signfamily.controller.MineController;
import com.fenbetor.signfamily.fragment.home.prenatalcare.PrenatalCarePlanFragment;
import com.fenbetor.signfamily.fragment.home.prenatalcare.PrenatalRecordFragment;

/**
 * 孕产保健 -> 保健计划与保健记录
 */

public class PrenatalPlanAndRecordActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    Titlebar mTitleBar;

    private PrenatalCarePlanFragment planFragment;
    private PrenatalRecordFragment recordFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prenatal_plan_and_record);
        ButterKnife.bind(this);
        releaseActivity();
    }

    private void releaseActivity() {
        mTitleBar.setTitle(MineController.getInstance().getPregnantInfo().getName());
        showPlanFragment();
    }

    @OnClick({R.id.rb_prenatal_plan, R.id.rb_prenatal_recode})
    public void onclick(View view) {
        switch (view.getId()) {
            //保健计划
            case R.id.rb_prenatal_plan:
                // Until the record fragment has been added, the plan fragment is the only one in
                // the container and is already visible, so there is nothing to switch.
                if (recordFragment != null) {
                    beginTransaction().hide(recordFragment).show(planFragment).commit();
                }
                break;
            //保健记录
            case R.id.rb_prenatal_recode:
                showRecordFragment();
                break;
        }
    }

    private void showPlanFragment() {
        if (planFragment == null) {
            planFragment = new PrenatalCarePlanFragment();
        }
        beginTransaction().add(R.id.container, planFragment).commit();
    }

    private void showRecordFragment() {
        if (recordFragment == null) {
            recordFragment = new PrenatalRecordFragment();
            beginTransaction().hide(planFragment).add(R.id.container, recordFragment).commit();
        } else {
            beginTransaction().hide(planFragment).show(recordFragment).commit();
        }
    }

    private FragmentTransaction beginTransaction() {
        return getSupportFragmentManager().beginTransaction();
    }
}
