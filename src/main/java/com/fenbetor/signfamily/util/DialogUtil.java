/*
 * Runs the in-app update flow through dialogs: offer the update, start DownloadService with the
 * APK URL, show a spinner while downloading, then prompt to install once progress reports 100. The
 * static dialog field links showDownloadingDialog to showInstallPrompt, which acts only while that
 * spinner is showing. Every dialog here is attached to the application's current activity, and
 * neither back nor an outside touch cancels it.
 */
package com.fenbetor.signfamily.util;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.application.SignFamilyApplication;
import com.fenbetor.signfamily.entity.DownloadApkProgress;
import com.fenbetor.signfamily.entity.UpdateInfo;
import com.fenbetor.signfamily.service.DownloadService;

import java.io.File;

public class DialogUtil {
    /**
     * Holds only the latest downloading dialog; showInstallPrompt checks it and dismisses it.
     */
    private static MaterialDialog dialog;

    public static void showUpdateDialog(final UpdateInfo updateInfo){
        Activity activity = SignFamilyApplication.getInstance().getCurrentActivity();
        // Nothing is shown when no update is flagged or no activity is current.
        if(updateInfo.isUpdate()&&null!=activity){
            final MaterialDialog.Builder builder = new MaterialDialog.Builder(activity)
                    .title("软件升级")
                    .content("版本号："+updateInfo.getVersionName()+"\n"+updateInfo.getChangeLog())
                    .positiveText(R.string.agree)
                    .cancelable(false)
                    .canceledOnTouchOutside(false)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog materialDialog, DialogAction action) {
                            // Only forced updates show the downloading spinner, so only they later
                            // reach the install prompt; optional updates download without it.
                            if(updateInfo.isForce()){
                                showDownloadingDialog();
                            }
                            startDownloadService(updateInfo.getDownLoadUrl());
                        }
                    });

            // Forced updates get no cancel button, so the only way to close the dialog is to
            // accept.
            if(!updateInfo.isForce()){
                builder.negativeText("取消");
            }

            builder.build().show();
        }
    }


    private static void startDownloadService(String url){
        // Started from the application context so the download doesn't depend on the activity that
        // showed the dialog.
        Intent intent = new Intent(SignFamilyApplication.getInstance(),DownloadService.class);
        intent.putExtra("APK_DOWNLOAD_URL",url);
        SignFamilyApplication.getInstance().startService(intent);
    }

    public static void showDownloadingDialog(){
        // progress(true, 0) gives an indeterminate spinner, since no percentage is shown.
        dialog = new MaterialDialog.Builder(SignFamilyApplication.getInstance().getCurrentActivity())
                .title("软件更新")
                .content("正在下载，请稍后。。。")
                .contentGravity(GravityEnum.CENTER)
                .cancelable(false)
                .canceledOnTouchOutside(false)
                .progressIndeterminateStyle(true)
                .progress(true,0)
                .show();
    }

    public static void showInstallPrompt(DownloadApkProgress model) {
        // Calls with progress other than exactly 100, or with no spinner showing, do nothing, so
        // this can be called on every progress update.
        if (dialog != null && dialog.isShowing()&&model.getProgress()==100) {
            dialog.dismiss();
            new MaterialDialog.Builder(SignFamilyApplication.getInstance().getCurrentActivity())
                    .title("软件升级")
                    .content("下载完成，请点击安装")
                    .positiveText("安装")
                    .cancelable(false)
                    .canceledOnTouchOutside(false)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog materialDialog, DialogAction action) {
                            String filePath = SignFamilyApplication.getInstance().getApkPath();
                            File file = new File(filePath);
                            if(file.exists()){
                                AppUtil.installApk(file);
                                // The app's own process is killed right after the installer is
                                // launched.
                                android.os.Process.killProcess(android.os.Process.myPid());
                            }else{
                                // A missing APK only shows a toast; the download isn't retried.
                                Toast.makeText(SignFamilyApplication.getInstance().getCurrentActivity(), "找不到安装包，请到官网重新下载", Toast.LENGTH_SHORT).show();
                            }
                        }
                    })
                    .build()
                    .show();
        }
    }
}
