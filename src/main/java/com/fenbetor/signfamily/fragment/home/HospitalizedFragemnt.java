/*
 * Shows the inpatient treatment details of the health record taken from the hosting
 * DetailHealthRecordActivity. onCreateView binds the views and at once calls getData, which shows
 * the loading indicator and asks MainController for the diagnosis base. The reply comes back
 * through onEvent as GET_DIAGNOSIS_BASE. On success, showTreatment copies the hospital, admission,
 * discharge, diagnosis and symptom fields into the text views.
 */
package com.fenbetor.signfamily.fragment.home;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.fenbetor.signfamily.entity.HospitalizedTreatment;

import java.util.List;
import java.util.Map;

public class HospitalizedFragemnt extends BaseFragment {
    @BindView(R.id.tv_hospital)
    TextView mTvHospital;
    @BindView(R.id.tv_in_dept)
    TextView mTvInDept;
    @BindView(R.id.tv_in_bed_number)
    TextView mTvInBedNumber;
    @BindView(R.id.tv_in_time)
    TextView mTvInTime;
    @BindView(R.id.tv_in_diagnosis)
    TextView mTvInDiagnosis;
    @BindView(R.id.tv_out_dept)
    TextView mTvOutDept;
    @BindView(R.id.tv_out_bed_number)
    TextView mTvOutBedNumber;
    @BindView(R.id.tv_out_time)
    TextView mTvOutTime;
    @BindView(R.id.tv_out_diagnosis)
    TextView mTvOutDiagnosis;
    @BindView(R.id.tv_symptom)
    TextView mTvSymptom;


    /**
     * Set to true on a successful GET_DIAGNOSIS_BASE result.
     */
    private boolean loaded;

    private HealthRecord healthRecord;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hospitalized, container, false);

        ButterKnife.bind(this, view);

        getData();

        return view;
    }

    public void getData() {
        showLoading();
        // The cast ties this fragment to DetailHealthRecordActivity; any other host throws
        // ClassCastException here.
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

                if(event.isSuccess()) {
                    loaded = true;
                    showTreatment((HospitalizedTreatment) event.getResult());
                } else {
                    showToast(event.getErrMessage());
                }
                break;
        }
    }

    public void showTreatment(HospitalizedTreatment treatment) {
        // org, in and out are maps whose values are cast to String, so a value of another type
        // throws ClassCastException.
        mTvHospital.setText((String) treatment.getOrg().get("value"));
        mTvInDept.setText((String) treatment.getIn().get("dept"));

        String bedNumber = (String) treatment.getIn().get("bed");
        // A null or empty bed and the literal text "null" are all skipped, leaving the bed view
        // with whatever text it already had.
        if(!TextUtils.isEmpty(bedNumber) && !"null".equals(bedNumber)) {
            mTvInBedNumber.setText(bedNumber);
        }

        mTvInTime.setText((String) treatment.getIn().get("time"));
        mTvInDiagnosis.setText(treatment.getInDiagnosis());

        mTvOutDept.setText((String) treatment.getOut().get("dept"));
        bedNumber = (String) treatment.getOut().get("bed");
        if(!TextUtils.isEmpty(bedNumber) && !"null".equals(bedNumber)) {
            mTvOutBedNumber.setText(bedNumber);
        }

        mTvOutTime.setText((String) treatment.getOut().get("time"));

        List<Map> mapList = treatment.getOutDiagnosis();
        // With no discharge diagnoses the view keeps its existing text.
        if(mapList.size() > 0) {
            StringBuffer diagnosisBuf = new StringBuffer();

            for (Map diagnosis : mapList) {
                // A diagnosis with no name is appended as the text "null".
                diagnosisBuf.append(diagnosis.get("name")).append(" | ");
            }

            // Removes the trailing three-character " | " separator. Example: names A and B build
            // "A | B | " of length 8, and deleting from 5 to 8 leaves "A | B".
            diagnosisBuf.delete(diagnosisBuf.length() - 3, diagnosisBuf.length());

            mTvOutDiagnosis.setText(diagnosisBuf);
        }

        mTvSymptom.setText(treatment.getSymptom());

    }


}
