/*
 * Payment screen where the user picks one of three payment options and then starts that option's
 * handler by pressing the pay button. Tapping an option's row or its radio button checks that
 * option and clears the other two. The pay-now tap checks the buttons in a fixed order and calls
 * the matching private pay method. Views and click wiring come from the ButterKnife binding made
 * in onCreate.
 */
package com.fenbetor.signfamily.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenbetor.library.entity.DataEvent;
import com.fenbetor.library.util.LogUtils;
import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.activity.base.BaseActivity;

/**
 *支付页面
 *
 */
public class PayActivity extends BaseActivity {


    @BindView(R.id.rb_my_account)RadioButton mRbAccount;
    @BindView(R.id.rb_ali_pay)RadioButton mRbAlipay;
    @BindView(R.id.rb_weixin_pay)RadioButton mRbWeixinpay;
    private ProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        // Binding must happen before anything touches the radio button fields.
        ButterKnife.bind(this);
        // Calls this class's own public releaseActivity; the base class method of that name is
        // private, so it is not overridden and has already run inside super.onCreate.
        releaseActivity();
        initData();
    }

    public void releaseActivity() {
    }

    public void initData() {
    }


    @Override
    public void onEvent(DataEvent event) {
        switch (event.getEventCode()){
            default:
                break;
        }

    }

    /**
     * Each row container shares a case with its radio button, so a tap on either one selects that
     * option.
     */
    @OnClick({R.id.ll_my_account,R.id.rb_my_account,R.id.ll_ali_pay,R.id.rb_ali_pay,R.id.ll_weixin_pay,R.id.rb_weixin_pay,R.id.btn_pay_now})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.ll_my_account:
            case R.id.rb_my_account:
                // All three buttons are set explicitly, so exactly one is checked after any option
                // tap.
                mRbAccount.setChecked(true);
                mRbAlipay.setChecked(false);
                mRbWeixinpay.setChecked(false);
                break;

            case R.id.ll_ali_pay:
            case R.id.rb_ali_pay:
                mRbAccount.setChecked(false);
                mRbAlipay.setChecked(true);
                mRbWeixinpay.setChecked(false);

                break;

            case R.id.ll_weixin_pay:
            case R.id.rb_weixin_pay:
                mRbAccount.setChecked(false);
                mRbAlipay.setChecked(false);
                mRbWeixinpay.setChecked(true);
                break;

            // Order decides which handler runs: account, then Alipay, then WeChat. If no button is
            // checked, nothing happens.
            case R.id.btn_pay_now:
                if(mRbAccount.isChecked()){
                    payByAccount();
                }else if(mRbAlipay.isChecked()){
                    payByAlipay();
                }else if(mRbWeixinpay.isChecked()){
                    payByWeixin();
                }
                break;

        }

    }

    private void payByWeixin() {
        LogUtils.logObject("");


        // The dialog is shown immediately with no title and is kept in loadingDialog.
        loadingDialog = ProgressDialog.show(this, null, "");
    }

    private void payByAlipay() {
        LogUtils.logObject("");
    }

    private void payByAccount() {
        LogUtils.logObject("我的账户支付");

    }


}
