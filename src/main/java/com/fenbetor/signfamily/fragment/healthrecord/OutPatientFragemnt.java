/*
 * Shows one outpatient or emergency visit taken from the health record held by the host activity.
 * onCreateView binds the views and calls getData, which shows loading and asks MainController for
 * the diagnosis base. The result arrives later in onEvent as a GET_DIAGNOSIS_BASE event. That
 * handler dismisses the dialog and then either fills the text views through showTreatment or shows
 * the error as a toast.
 */
package com.fenbetor.signfamily.fragment.healthrecord;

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
import com.fenbetor.signfamily.activity.healthrecord.DetailHealthRecordActivity;
import com.fenbetor.signfamily.controller.MainController;
import com.fenbetor.signfamily.entity.HealthRecord;
import com.fenbetor.signfamily.entity.OutPatientTreatment;

import java.util.List;
import java.util.Map;

/**
 * 门急诊的fragment模块类
 */
public class OutPatientFragemnt extends BaseFragment {

    private HealthRecord record;
    private boolean dataLoaded;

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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_outpatient, container, false);
        ButterKnife.bind(this, view);
        getData();
        return view;
    }

    /**
     * Casts activity to DetailHealthRecordActivity, so this fragment works only inside that
     * activity. It runs on every view creation, so recreating the view requests the data again.
     */
    public void getData() {
        showLoading();
        record = ((DetailHealthRecordActivity)activity).getRecord();
        MainController.getInstance().getDiagnosisBase(record);
    }

    /**
     * 事件接收处理
     * @param event
     */
    @Override
    public void onEvent(DataEvent event) {
        // Event codes other than GET_DIAGNOSIS_BASE fall through the switch and are ignored.
        switch (event.getEventCode()) {
            //获取诊断基本信息
            case "GET_DIAGNOSIS_BASE":
                dismissProgressDialog();
                if (event.isSuccess()) {
                    dataLoaded = true;
                    showTreatment((OutPatientTreatment) event.getResult());
                }else {
                    showToast(event.getErrMessage());
                }
                break;
        }
    }

    /**
     * 显示门急诊信息
     * @param treatment
     */
    public void showTreatment(OutPatientTreatment treatment) {
        mTvHospital.setText((String) treatment.getOrg().get("value"));
        mTvDept.setText(treatment.getDept());
        // Doctor name and registration type share one line; for example, name X and type Y give "X
        // | Y".
        mTvDoctor.setText(treatment.getDoctor().get("name") + " | " + treatment.getReg().get("type"));
        List<Map> diagnosis = treatment.getDiagnosis();
        // With an empty diagnosis list the view is not touched and keeps whatever text it already
        // had.
        if (diagnosis.size() > 0) {
            StringBuffer sb = new StringBuffer();
            for (Map map : diagnosis) {
                sb.append(map.get("name").toString().trim()).append(" | ");
            }
            // Removes the " | " left after the last name: names A and B build "A | B | ", which
            // becomes "A | B".
            sb.delete(sb.length()-3, sb.length());
            mTvDiagnosis.setText(sb);
        }
        mTvSymptom.setText(treatment.getSymptom());
        mTvTime.setText(treatment.getTreatTime());
    }

}
