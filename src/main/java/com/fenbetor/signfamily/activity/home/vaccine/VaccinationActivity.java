/*
 * Hosts three tabs for one Baby: a plan, a record and an appointment list fragment, all in a
 * shared container. Tabs switch by hide and show, so each fragment keeps its state. The Baby
 * arrives as a serializable extra and is read first, because it supplies the title and every
 * fragment's arguments. Each fragment is created on first use with a tag and found again by that
 * tag after recreation. currentFragment tracks the visible one and must be set before the record
 * or appointment tab is shown.
 */
package com.fenbetor.signfamily.activity.home.vaccine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenbetor.library.widget.titlebar.Titlebar;
import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.activity.base.BaseActivity;
import com.fenbetor.signfamily.entity.Baby;
import com.fenbetor.signfamily.fragment.home.vaccination.VaccinationBespeakListFragment;
import com.fenbetor.signfamily.fragment.home.vaccination.VaccinationPlanFragment;
import com.fenbetor.signfamily.fragment.home.vaccination.VaccinationRecodeFragment;

public class VaccinationActivity extends BaseActivity {


    @BindView(R.id.titlebar)
    Titlebar mTitlebar;

    private Fragment planFragment;
    /**
     * Set by every show method. The hide calls need it non-null, which the plan tab shown from
     * initTitle guarantees.
     */
    private Fragment currentFragment;

    private Fragment recordFragment;
    private Fragment bespeakFragment;

    private Baby baby;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vaccination);
        ButterKnife.bind(this);
        // Runs before initTitle because the title and the fragment arguments read baby.
        releaseActivity();
        // After recreation the fragment manager restores the tagged fragments itself, so they are
        // looked up rather than created again. The record and appointment ones are hidden so only
        // the plan tab is visible.
        if (savedInstanceState != null) {
            planFragment = getSupportFragmentManager().findFragmentByTag("plan");
            recordFragment = getSupportFragmentManager().findFragmentByTag("record");
            bespeakFragment = getSupportFragmentManager().findFragmentByTag("bespeak");
            FragmentTransaction transaction = beginTransaction();
            if (recordFragment != null) transaction.hide(recordFragment);
            if (bespeakFragment != null) transaction.hide(bespeakFragment);
            transaction.commit();
            currentFragment = planFragment;
        }
        initTitle();
    }

    private void releaseActivity() {
        Intent intent = getIntent();
        baby = (Baby) intent.getSerializableExtra("intent_baby");
    }

    private void initTitle() {
        mTitlebar.setTitle(baby.getChildName());
        // The plan fragment is shown first. On this call currentFragment is null unless a restored
        // plan fragment is reused, and the create branch does not use it.
        showPlanFragment();
    }

    @OnClick({R.id.ctv_titlebar_right, R.id.rb_vaccination_plan, R.id.rb_vaccination_recode, R.id.rb_appointment_recode})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.ctv_titlebar_right:
                openActivity(VaccinationTableActivity.class);
                break;
            case R.id.rb_vaccination_plan:
                showPlanFragment();
                break;
            case R.id.rb_vaccination_recode://疫苗记录
                showRecordFragment();
                break;
            case R.id.rb_appointment_recode://预约记录
                showBespeakFragment();
                break;
        }
    }

    private void showPlanFragment() {
        if (planFragment == null) {
            planFragment = new VaccinationPlanFragment();
            //set parms
            Bundle bundle = new Bundle();
            bundle.putSerializable("intent_baby",baby);
            planFragment.setArguments(bundle);
            // No hide is needed here: plan is the first tab shown, and restored record or
            // appointment fragments were already hidden in onCreate.
            beginTransaction().add(R.id.fl_container, planFragment, "plan").commit();
        } else {
            beginTransaction().hide(currentFragment).show(planFragment).commit();
        }
        currentFragment = planFragment;
    }

    private void showRecordFragment() {
        if (recordFragment == null) {
            recordFragment = new VaccinationRecodeFragment();
            Bundle bundle = new Bundle();
            // The record fragment gets the same Baby under a different key,
            // "intent_vaccination_record", which it has to read under that name.
            bundle.putSerializable("intent_vaccination_record",baby);
            recordFragment.setArguments(bundle);
            beginTransaction().hide(currentFragment).add(R.id.fl_container, recordFragment, "record").commit();
        } else {
            beginTransaction().hide(currentFragment).show(recordFragment).commit();
        }
        currentFragment = recordFragment;
    }

    private void showBespeakFragment() {
        if (bespeakFragment == null) {
            bespeakFragment = new VaccinationBespeakListFragment();
            Bundle bundle = new Bundle();
            // The appointment list gets only the child id, under "childId", not the whole Baby.
            bundle.putString("childId", baby.get_id());
            bespeakFragment.setArguments(bundle);
            beginTransaction().hide(currentFragment).add(R.id.fl_container, bespeakFragment, "bespeak").commit();
        } else {
            beginTransaction().hide(currentFragment).show(bespeakFragment).commit();
        }
        currentFragment = bespeakFragment;
    }

    /**
     * Each call opens a fresh transaction, so every show method builds and commits exactly one.
     */
    private FragmentTransaction beginTransaction() {
        return getSupportFragmentManager().beginTransaction();
    }
}
