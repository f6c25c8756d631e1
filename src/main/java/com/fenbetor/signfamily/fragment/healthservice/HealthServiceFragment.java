/*
 * Offers the health service entry points as tappable rows and opens the matching screen for each.
 * ButterKnife wires the eight row ids in the OnClick annotation to the single onClick method,
 * which switches on the tapped view's id. Every screen except drug search is gated. Health
 * monitoring and evaluation need only a logged-in user. Vaccination, prenatal care, drug purchase
 * records, prepaid funds and insurance queries need identity verification.
 */
package com.fenbetor.signfamily.fragment.healthservice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenbetor.library.fragment.BaseFragment;
import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.activity.home.drug.MedicalRecordActivity;
import com.fenbetor.signfamily.activity.home.drugsearch.DrugSearchActivity;
import com.fenbetor.signfamily.activity.home.evaluate.QuestionnaireListActivity;
import com.fenbetor.signfamily.activity.home.medialinsurance.MedialInsuranceActivity;
import com.fenbetor.signfamily.activity.home.monitor.HealthMonitorActivity;
import com.fenbetor.signfamily.activity.home.prenatalcare.PrenatalCareListActivity;
import com.fenbetor.signfamily.activity.home.prepaiedgold.PrepaidGoldsActivity;
import com.fenbetor.signfamily.activity.home.vaccine.BabyListActivity;
import com.fenbetor.signfamily.util.AppUtil;

/**
 * @Title 健康服务
 */

public class HealthServiceFragment extends BaseFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_health_service, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * An id added here must also get a case below, and the reverse holds too: an id missing from
     * the annotation never reaches the switch.
     */
    @OnClick({R.id.ll_health_monitor,R.id.ll_epi, R.id.ll_health_evaluate, R.id.ll_prenatal_care, R.id.ll_recommend_buy_drug, R.id.ll_prepaied_gold, R.id.ll_medial_insurance, R.id.ll_drug_search})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.ll_health_monitor://健康检测
                // When the check returns false, the tap does nothing here.
                if (AppUtil.ensureLoggedIn(getActivity())) {
                    openActivity(HealthMonitorActivity.class);
                }
                break;
            case R.id.ll_epi://预防接种
                // Uses the stricter identity check rather than the login check used by the
                // monitoring row.
                if (AppUtil.ensureIdentityVerified(getActivity())) {
                    openActivity(BabyListActivity.class);
                }
                break;
            case R.id.ll_health_evaluate://健康评估
                if (AppUtil.ensureLoggedIn(getActivity())) {
                    openActivity(QuestionnaireListActivity.class);
                }
                break;
            case R.id.ll_prenatal_care://孕期管理
                if (AppUtil.ensureIdentityVerified(getActivity())) {
                    openActivity(PrenatalCareListActivity.class);
                }
                break;
            case R.id.ll_recommend_buy_drug://购药记录
                if (AppUtil.ensureIdentityVerified(getActivity())) {
                    openActivity(MedicalRecordActivity.class);
                }
                break;
            case R.id.ll_prepaied_gold://预付金
                if (AppUtil.ensureIdentityVerified(getActivity())) {
                    openActivity(PrepaidGoldsActivity.class);
                }
                break;
            case R.id.ll_medial_insurance://医保查询
                if (AppUtil.ensureIdentityVerified(getActivity())) {
                    openActivity(MedialInsuranceActivity.class);
                }
                break;
            case R.id.ll_drug_search://药品查询
                // Drug search is the only entry that opens with no login or verification check.
                openActivity(DrugSearchActivity.class);
                break;
        }
    }
}
