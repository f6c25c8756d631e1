/*
 * Shows one record passed in the "record" extra. Header fields are filled from it at once, then
 * MainController.getPrescription fetches the full prescription, which arrives as a
 * "GET_PRESCRIPTION" DataEvent. If the prescription's id is not blank, it overwrites the header
 * and replaces the medicine list shown in the expandable list. The shop button forwards the same
 * record to PharmacyListActivity.
 */
package com.fenbetor.signfamily.activity.home.drug;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenbetor.library.entity.DataEvent;
import com.fenbetor.library.widget.listview.EndlessExpandableListView;
import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.activity.base.BaseActivity;
import com.fenbetor.signfamily.adapter.PrescriptionDetailAdapter;
import com.fenbetor.signfamily.controller.MainController;
import com.fenbetor.signfamily.entity.HealthRecord;
import com.fenbetor.signfamily.entity.Prescription;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MedicalRecordDetailActivity extends BaseActivity {

    private PrescriptionDetailAdapter prescriptionDetailAdapter;
    private List<Map> medicines;
    private HealthRecord record;

    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_org)
    TextView mTvOrg;
    @BindView(R.id.tv_dept)
    TextView mTvDept;
    @BindView(R.id.tv_doctor)
    TextView mTvDoctor;
    @BindView(R.id.tv_illness)
    TextView mTvIllness;
    @BindView(R.id.swipe_target)
    EndlessExpandableListView mLvMedicine;
    @BindView(R.id.rl_empty)
    RelativeLayout mRlEmpty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drug_record_detail);
        ButterKnife.bind(this);
        // Must run before getData, which passes the record that releaseActivity reads from the
        // intent.
        releaseActivity();
        getData();
    }

    public void releaseActivity() {
        // If the extra is missing, record is null and the setText calls below throw.
        record = (HealthRecord) getIntent().getSerializableExtra("record");
        medicines = new ArrayList<>();
        prescriptionDetailAdapter = new PrescriptionDetailAdapter(this,medicines);
        mLvMedicine.setAdapter(prescriptionDetailAdapter);
        // mRlEmpty is shown while medicines has no entries.
        mLvMedicine.setEmptyView(mRlEmpty);

        mTvOrg.setText(record.getOrganizationName());
        mTvIllness.setText(record.getDiagnosisDiseaseName());
        mTvTime.setText(record.getJiuzhenDate());
    }

    public void getData() {
        // Paired with dismissProgressDialog in onEvent, which runs on both success and failure.
        showLoading();
        MainController.getInstance().getPrescription(record);
    }

    @Override
    public void onEvent(DataEvent event) {
        switch (event.getEventCode()) {
            case "GET_PRESCRIPTION":
                dismissProgressDialog();
                if (event.isSuccess()) {
                    showPrescription((Prescription) event.getResult());
                } else {
                    showToast(event.getErrMessage());
                }
                break;

        }
    }

    public void showPrescription(Prescription prescription) {
        // A blank id counts as no prescription: the header keeps the values from record and the
        // medicine list is left as it was.
        if (!TextUtils.isEmpty(prescription.get_id())) {
            mTvOrg.setText(prescription.getHospName());
            mTvDept.setText(prescription.getDeptName());
            mTvDoctor.setText(prescription.getDoctorName() + " | " + prescription.getRegTypeName());
            mTvIllness.setText(prescription.getIcdName());
            //截取处方时间日期格式，XXXXXXXX
            String time = prescription.getPrescriptionDate();
            try {
                // The date must have at least eight characters, for example "12345678" becomes
                // "1234-56-78". A null or shorter string makes substring throw; that is caught,
                // and the date from record stays shown.
                mTvTime.setText(time.substring(0, 4) + "-" + time.substring(4, 6) + "-" + time.substring(6, 8));
            } catch (Exception e) {
                e.printStackTrace();
            }
            medicines.clear();
            medicines.addAll(prescription.getMedicineList());
        }
        // Runs even when the id is blank, so the list and empty view reflect the current
        // medicines.
        prescriptionDetailAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.tv_shop)
    public void onClick() {
        Intent intent = new Intent(MedicalRecordDetailActivity.this, PharmacyListActivity.class);
        // Forwards the record received from the intent, not the fetched prescription.
        intent.putExtra("record", record);
        startActivity(intent);
    }

}
