/*
 * Collects the user's name and ID card number and submits them through MainController. The screen
 * closes when a COMPLETE_INFO event reports success; otherwise it stays open and shows the
 * server's message.
 */
package com.fenbetor.signfamily.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenbetor.library.entity.DataEvent;
import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.activity.base.BaseActivity;
import com.fenbetor.signfamily.controller.MainController;

/**
 * 完善信息
 */
public class CompleteInfoActivity extends BaseActivity{

    @BindView(R.id.et_name) EditText mEtName;
    @BindView(R.id.et_id_card) EditText mEtIdCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete_info);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btn_submit})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.btn_submit://点击提交
                showLoading();
                // Only the ID number is upper-cased, so a lowercase x typed into it is sent as X.
                // Both fields are sent even when they are empty.
                MainController.getInstance().completeUserInfo(mEtName.getText().toString(),mEtIdCard.getText().toString().toUpperCase());
                break;
        }
    }


    @Override
    public void onEvent(DataEvent dataEvent) {
        switch (dataEvent.getEventCode()){
            case "COMPLETE_INFO":
                dismissProgressDialog();
                // On failure the screen stays open with both inputs intact, so the user can
                // correct them and resubmit.
                if(dataEvent.isSuccess()){
                    finish();
                }else {
                    showToast(dataEvent.getErrMessage());
                }
                break;
        }
    }
}
