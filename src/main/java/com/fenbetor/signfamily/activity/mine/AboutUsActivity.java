/*
 * Shows the installed app's version name and lets the user start an update check or open the
 * company introduction page. The version label is filled once in onCreate from the package
 * manager. Tapping the check row shows a loading dialog and passes the current version code to the
 * shared MainController. The answer comes back later as a CHECK_VERSION event in onEvent, which
 * dismisses the dialog and reports the outcome.
 */
package com.fenbetor.signfamily.activity.mine;

import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenbetor.library.entity.DataEvent;
import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.activity.base.BaseActivity;
import com.fenbetor.signfamily.controller.MainController;
import com.fenbetor.signfamily.entity.UpdateInfo;

/**
 * 关于我们
 */
public class AboutUsActivity extends BaseActivity{

    @BindView(R.id.tv_app_version) TextView mTvAppVersion;
    @BindView(R.id.tv_check_app_version) TextView mTvCheckAppVersion;
    /**
     * Set in onCreate from the package info; it stays 0 if that lookup throws.
     */
    int appVersionCode;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        ButterKnife.bind(this);
        // A failed lookup is swallowed, so the version label keeps the text from its layout.
        try{
            PackageInfo packageInfo = this.getPackageManager().getPackageInfo(this.getPackageName(),0);
            appVersionCode = packageInfo.versionCode;
            // For example, a versionName of "1.2.0" is shown as "V 1.2.0".
            mTvAppVersion.setText("V "+packageInfo.versionName);
        }catch (Exception ignored){

        }
    }

    @OnClick({R.id.ll_check_version, R.id.ll_company_introduction})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.ll_check_version:
                // If the lookup throws, the dialog opened just before is dismissed so the screen
                // is not left blocked.
                try {
                    showLoading();
                    PackageInfo packageInfo = this.getPackageManager().getPackageInfo(this.getPackageName(),0);
                    MainController.getInstance().checkVersion(packageInfo.versionCode);
                } catch (Exception e) {
                    e.printStackTrace();
                    dismissProgressDialog();
                }
                break;
            case R.id.ll_company_introduction:
                openActivity(CompanyIntroductionActivity.class);
                break;
        }
    }


    @Override
    public void onEvent(DataEvent dataEvent) {
        switch (dataEvent.getEventCode()){
            case "CHECK_VERSION":
                dismissProgressDialog();
                // Only the up-to-date reply changes the UI here; a failed reply toasts the
                // server's error message.
                if(dataEvent.isSuccess()){
                    UpdateInfo updateInfo = (UpdateInfo) dataEvent.getResult();
                    if(!updateInfo.isUpdate()){
                        showToast("当前版本为最新版本");
                        mTvCheckAppVersion.setText("已是最新版本");
                    }
                }else {
                    showToast(dataEvent.getErrMessage());
                }
                break;
        }
    }
}
