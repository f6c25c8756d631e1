/*
 * Sends the text the user typed as feedback through MainController. The screen closes once a
 * FEEDBACK event reports success.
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
 * 意见反馈
 */
public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.editTxt_feedback) EditText mEditTxtFeedback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn_feedback)
    public void onFeedbackClick(View v){
        String opinion=mEditTxtFeedback.getText().toString();
        // Only fully empty text is rejected; text made only of spaces is still sent.
        if ("".equals(opinion)){
            showToast("请输入您宝贵的建议");
        }else {
            showLoading();
            MainController.getInstance().feedback(opinion);
        }
    }

    @Override
    public void onEvent(DataEvent dataEvent) {
        switch (dataEvent.getEventCode()){
            case "FEEDBACK":
                dismissProgressDialog();
                // On failure the screen stays open with the text kept, so the user can send it
                // again.
                if(dataEvent.isSuccess()){
                    showToast("反馈成功");
                    finish();
                }else {
                    showToast(dataEvent.getErrMessage());
                }
                break;
        }

    }


}
