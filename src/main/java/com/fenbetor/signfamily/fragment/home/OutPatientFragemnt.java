/*
 * Shows the outpatient visit of the health record supplied by the hosting
 * DetailHealthRecordActivity. onCreateView binds the views and calls getData, which shows the
 * loading indicator and requests the diagnosis base from MainController. When a successful
 * GET_DIAGNOSIS_BASE event arrives, showTreatment fills in the hospital, the department, and the
 * doctor with the registration type. It also fills in the joined diagnoses, the symptom and the
 * date.
 */
package com.fenbetor.signfamily.fragment.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenbetor.library.entity.DataEvent;
import com.fenbetor.library.fragment.BaseFragment;
import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.activity.home.DetailHealthRecordActivity;
import com.fenbetor.signfamily.controller.MainController;
import com.fenbetor.signfamily.entity.HealthRecord;
import com.fenbetor.signfamily.entity.OutPatientTreatment;

import java.util.List;
import java.util.Map;

public class OutPatientFragemnt extends BaseFragment {
    @BindView(R.id.tv_hospital)
    TextView mTvHospital;
    @BindView(R.id.tv_dept)
    TextView mTvDept;
    @BindView(R.id.tv_doctor)
    TextView mTvDoctor;
    @BindView(R.id.tv_diagnosis)
    TextView mTvDiagnosis;
    @BindView(R.id.tv_symptom)
    TextView mTvSymptom;
    @BindView(R.id.tv_time)
    TextView mTvTime;

    private boolean loaded;

    private HealthRecord healthRecord;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_outpatient, container, false);

        ButterKnife.bind(this, view);

        getData();

        return view;
    }

    public void getData() {
        showLoading();
        DetailHealthRecordActivity activity = (DetailHealthRecordActivity) mContext;
        healthRecord = activity.getRecord();
        MainController.getInstance().getDiagnosisBase(healthRecord);
    }

    /**
     * 事件分发
     */
    @Override
    public void onEvent(DataEvent event) {
        switch (event.getEventCode()) {
            case "GET_DIAGNOSIS_BASE":
                hideLoading();

                if (event.isSuccess()) {
                    loaded = true;
                    showTreatment((OutPatientTreatment) event.getResult());
                } else {
                    showToast(event.getErrMessage());
                }
                break;
        }
    }

    public void showTreatment(OutPatientTreatment treatment) {
        mTvHospital.setText((String) treatment.getOrg().get("value"));
        mTvDept.setText(treatment.getDept());
        // Joins the doctor name and registration type, so name X and type Y give "X | Y"; a
        // missing key shows as "null" through string concatenation.
        mTvDoctor.setText(treatment.getDoctor().get("name") + " | " + treatment.getReg().get("type"));

        List<Map> mapList = treatment.getDiagnosis();
        // An empty diagnosis list leaves the view with its existing text.
        if(mapList.size() > 0) {
            StringBuffer diagnosisBuf = new StringBuffer();

            for (Map diagnosis : mapList) {
                // Each name is trimmed before joining; a diagnosis without a name throws
                // NullPointerException at toString.
                diagnosisBuf.append(diagnosis.get("name").toString().trim()).append(" | ");
            }

            // Drops the final " | ": names "A" and "B" build "A | B | ", which this trims to "A |
            // B".
            diagnosisBuf.delete(diagnosisBuf.length() - 3, diagnosisBuf.length());

            mTvDiagnosis.setText(diagnosisBuf);
        }

        mTvSymptom.setText(treatment.getSymptom());
        mTvTime.setText(treatment.getDiagnosisDate());

    }


}
