/*
 * Shows the hospital stay details for the record held by DetailHealthRecordActivity. Unlike the
 * other record tabs, it requests its data as soon as its view is created rather than on
 * visibility. onEvent passes a successful GET_DIAGNOSIS_BASE result to showTreatment.
 * showTreatment then reads admission and discharge values by key out of the maps on
 * HospitalizedTreatment and writes them into the bound TextViews.
 */
package com.fenbetor.signfamily.fragment.healthrecord;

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
import com.fenbetor.signfamily.activity.healthrecord.DetailHealthRecordActivity;
import com.fenbetor.signfamily.controller.MainController;
import com.fenbetor.signfamily.entity.HealthRecord;
import com.fenbetor.signfamily.entity.HospitalizedTreatment;

import java.util.List;
import java.util.Map;

/**
 * 住院记录
 */
public class HospitalizedFragemnt extends BaseFragment {
    @BindView(R.id.tv_hospital) TextView mTvHospital;
    @BindView(R.id.tv_in_dept) TextView mTvInDept;
    @BindView(R.id.tv_in_bed_number) TextView mTvInBedNumber;
    @BindView(R.id.tv_in_time) TextView mTvInTime;
    @BindView(R.id.tv_in_diagnosis) TextView mTvInDiagnosis;
    @BindView(R.id.tv_out_dept) TextView mTvOutDept;
    @BindView(R.id.tv_out_bed_number) TextView mTvOutBedNumber;
    @BindView(R.id.tv_out_time) TextView mTvOutTime;
    @BindView(R.id.tv_out_diagnosis) TextView mTvOutDiagnosis;
    @BindView(R.id.tv_symptom) TextView mTvSymptom;
    private HealthRecord record;
    private boolean dataLoaded;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hospitalized,container,false);
        ButterKnife.bind(this,view);
        getData();
        return view;
    }

    public void getData(){
        // Shows the loading indicator, which onEvent dismisses in both the success and failure
        // cases.
        showLoading();
        record = ((DetailHealthRecordActivity)activity).getRecord();
        MainController.getInstance().getDiagnosisBase(record);
    }

    @Override
    public void onEvent(DataEvent event) {
        switch (event.getEventCode()){
            case "GET_DIAGNOSIS_BASE":
                dismissProgressDialog();
                if(event.isSuccess()){
                    dataLoaded = true;
                    showTreatment((HospitalizedTreatment) event.getResult());
                }else{
                    showToast(event.getErrMessage());
                }
                break;
        }
    }

    public void showTreatment(HospitalizedTreatment treatment){
        // Each map value is cast to String, so a non-String value under these keys throws
        // ClassCastException; the org map's "value" entry fills the hospital field.
        mTvHospital.setText((String)treatment.getOrg().get("value"));
        mTvInDept.setText((String)treatment.getIn().get("dept"));
        String bedstring = (String)treatment.getIn().get("bed");
        // A bed value that is empty or the literal text "null" leaves the bed field as it was.
        if(!TextUtils.isEmpty(bedstring) && !"null".equals(bedstring)){
            mTvInBedNumber.setText(bedstring);
        }
        mTvInTime.setText((String)treatment.getIn().get("time"));
        mTvInDiagnosis.setText(treatment.getInDiagnosis());

        mTvOutDept.setText((String)treatment.getOut().get("dept"));
        String outbedstring = (String)treatment.getOut().get("bed");
        if(!TextUtils.isEmpty(outbedstring) && !"null".equals(outbedstring)){
            mTvOutBedNumber.setText(outbedstring);
        }
        mTvOutTime.setText((String)treatment.getOut().get("time"));

        List outDiagnosisList= (List) treatment.getOutDiagnosis();
        // An empty list leaves the discharge-diagnosis field unchanged. Names are joined with " |
        // ": for names A and B the buffer reads "A | B | ", and deleting the last three characters
        // leaves "A | B".
        if(outDiagnosisList.size()>0){
            StringBuffer outDiagnosis = new StringBuffer();
            for (Map<String, String> map : (List<Map<String, String>>) outDiagnosisList) {
                // A missing name is appended as the text "null", because StringBuffer.append
                // writes a null String that way.
                outDiagnosis.append(map.get("name")).append(" | ");
            }
            outDiagnosis.delete(outDiagnosis.length()-3,outDiagnosis.length());
            mTvOutDiagnosis.setText(outDiagnosis);
        }
        mTvSymptom.setText(treatment.getSymptom());
    }
}
