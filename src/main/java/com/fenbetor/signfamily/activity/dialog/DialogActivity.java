/*
 * Shows a message with two buttons as a separate activity, filled from intent extras, and reports
 * the pressed button through the activity result. Both buttons finish with result code 1 and put
 * click_code 1 for left or 2 for right into the returned intent. The back key is ignored, so only
 * a button can close it.
 */
package com.fenbetor.signfamily.activity.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenbetor.signfamily.R;

public class DialogActivity extends Activity {
    @BindView(R.id.btn_left)
    Button mBtnLeft;
    @BindView(R.id.btn_right)
    Button mBtnRight;
    @BindView(R.id.message)
    TextView mMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog);
        ButterKnife.bind(this);
        fillContent();
    }

    private void fillContent() {
        Intent intent = getIntent();
        // A missing message extra gives null, which the TextView shows as empty text.
        String message = intent.getStringExtra("message");
        mMessage.setText(message);

        String leftButtonText = intent.getStringExtra("left_button_text");
        // When a button text extra is missing or empty, the button keeps the text from the layout.
        if(!TextUtils.isEmpty(leftButtonText)){
            mBtnLeft.setText(intent.getStringExtra("left_button_text"));
        }
        String rightButtonText = intent.getStringExtra("right_button_text");
        if(!TextUtils.isEmpty(rightButtonText)){
            mBtnRight.setText(intent.getStringExtra("right_button_text"));
        }
    }

    @OnClick(R.id.btn_left)
    public void onLeftButtonClick(View view) {
        // The launching intent itself is returned with click_code added, so the caller also gets
        // back every extra it sent.
        setResult(1, getIntent().putExtra("click_code", 1));
        finish();
    }

    @OnClick(R.id.btn_right)
    public void onRightButtonClick(View view) {
        setResult(1, getIntent().putExtra("click_code", 2));
        finish();
    }

    @Override
    public void onBackPressed() {
        //不响应返回键
    }
}
