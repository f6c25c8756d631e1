/*
 * Shows the logged-in user's medical insurance summary and opens the three payment-record screens.
 * onCreate fills the name and avatar from MainController's current user, then shows a loading
 * indicator and requests the base info. When the GET_YB_BASE_INFO event arrives, the indicator is
 * dismissed, and on success the card number, balance, status, type and city are filled in. The
 * insurType code kept from that result is the state passed to each record screen as its
 * "insurType" extra.
 */
package com.fenbetor.signfamily.activity.home.medialinsurance;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenbetor.library.entity.DataEvent;
import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.activity.base.BaseActivity;
import com.fenbetor.signfamily.controller.MainController;
import com.fenbetor.signfamily.entity.LoginUser;
import com.fenbetor.signfamily.util.ImgUtil;

import java.util.Map;

public class MedialInsuranceActivity extends BaseActivity {

    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_card_no)
    TextView mTvCardNo;
    @BindView(R.id.tv_balance)
    TextView mTvBalance;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.tv_city)
    TextView mTvCity;

    private LoginUser loginUser;
    /**
     * Stays null until a base-info event succeeds, so a tap on a record entry before then passes a
     * null "insurType" extra.
     */
    private String insurType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medial_insurance);
        ButterKnife.bind(this);
        // Runs after binding because it writes into the bound name and avatar views.
        releaseActivity();
        getData();
    }

    public void releaseActivity() {
        // Expects a logged-in user, since getName is called on the result without a null check.
        loginUser = MainController.getInstance().getCurrentUser();
        mTvName.setText(loginUser.getName());
        ImgUtil.loadUserAvatar(this, mIvAvatar,loginUser);
    }

    public void getData() {
        // Paired with dismissProgressDialog in onEvent, which closes the indicator once the event
        // for this request arrives.
        showLoading();
        MainController.getInstance().getYbBaseInfo();
    }


    @OnClick({R.id.fl_in_department_pay_record, R.id.fl_drugstore_pay_record, R.id
            .fl_out_department_pay_record})
    public void onClick(View view) {
        // All three entries pass the same insurType extra; only the target activity differs.
        switch (view.getId()) {
            case R.id.fl_in_department_pay_record:
                Intent inDepartmentPay = new Intent(this, InDepartmentPayRecordActivity.class);
                inDepartmentPay.putExtra("insurType", insurType);
                startActivity(inDepartmentPay);
                break;
            case R.id.fl_drugstore_pay_record:
                Intent drugstorePay = new Intent(this, DrugstorePayRecordActivity.class);
                drugstorePay.putExtra("insurType", insurType);
                startActivity(drugstorePay);
                break;
            case R.id.fl_out_department_pay_record:
                Intent outDepartmentPay = new Intent(this, OutDepartmentPayRecordActivity.class);
                outDepartmentPay.putExtra("insurType", insurType);
                startActivity(outDepartmentPay);
                break;
        }
    }

    @Override
    public void onEvent(DataEvent event) {
        switch (event.getEventCode()) {
            case "GET_YB_BASE_INFO":
                // Dismissed before the success check, so the indicator also closes when the
                // request fails.
                dismissProgressDialog();
                if (event.isSuccess()) {
                    // The result is cast to a string map without a check. Keys read are ssnumber,
                    // balance, status, insurType and city.
                    showBaseInfo((Map<String, String>) event.getResult());
                } else {
                    showToast(event.getErrMessage());
                }
                break;
        }
    }

    public void showBaseInfo(Map<String, String> infoMap) {
        mTvCardNo.setText("卡号：" + infoMap.get("ssnumber"));
        mTvBalance.setText(infoMap.get("balance"));
        mTvStatus.setText(infoMap.get("status"));
        // The raw code is kept, not the display name, because the record screens send it back to
        // MainController.
        insurType = infoMap.get("insurType");
        mTvType.setText(getInsurTypeName(insurType));
        mTvCity.setText(infoMap.get("city"));
    }

    // maps the insurance type code to its display name
    public String getInsurTypeName(String insurType) {
        // Any code other than the two listed leaves this value, so the type view shows an empty
        // string.
        String result = "";
        switch (insurType) {
            case "310":
                result = "城镇职工医疗保险";
                break;
            case "390":
                result = "城镇居民医疗保险";
                break;
        }
        return result;
    }
}
