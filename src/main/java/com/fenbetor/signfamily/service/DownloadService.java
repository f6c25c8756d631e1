/*
 * Downloads an installer package from the URL in the "APK_DOWNLOAD_URL" extra and reports on the
 * "DOWNLOAD_APK_PROGRESS" event channel. As an IntentService it runs onHandleIntent on one worker
 * thread and handles queued intents one after another. The body is written in stages: check the
 * URL, open and check the connection, stream to the file while posting progress, post a final 100
 * event. Any exception deletes the partial file and posts an error. The connection is disconnected
 * in every case.
 */
package com.fenbetor.signfamily.service;

import android.app.IntentService;
import android.content.Intent;

import com.fenbetor.library.util.ResultEvents;
import com.fenbetor.signfamily.application.SignFamilyApplication;
import com.fenbetor.signfamily.entity.DownloadApkProgress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载新版本安装包到 BaseApplication.getApkPath()，每当进度百分比变化时发出 DOWNLOAD_APK_PROGRESS，
 * 下载完成时进度为 100；失败时发出失败的 DOWNLOAD_APK_PROGRESS。
 */
public class DownloadService extends IntentService {

    public DownloadService() {
        super("DownloadService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A null intent (for example a redelivered start) or a missing extra both lead to the
        // empty-URL error below.
        String url = intent == null ? null : intent.getStringExtra("APK_DOWNLOAD_URL");
        if (url == null || url.length() == 0) {
            ResultEvents.postError("DOWNLOAD_APK_PROGRESS", "下载地址为空");
            return;
        }
        File apkFile = new File(SignFamilyApplication.getInstance().getApkPath());
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(60 * 1000);
            connection.setReadTimeout(60 * 1000);
            // A non-200 status returns before the file is opened, so an earlier file at the APK
            // path is left as it was.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                ResultEvents.postError("DOWNLOAD_APK_PROGRESS", "下载失败：" + connection.getResponseCode());
                return;
            }
            // getContentLength returns -1 when the server sends no length; the progress formula
            // then stays at 0.
            long maxLength = connection.getContentLength();
            long nowLength = 0;
            int lastProgress = -1;
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(apkFile);
            try {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    nowLength += read;
                    // With an unknown length the progress stays at 0 until the download ends.
                    int progress = maxLength > 0 ? (int) Math.min(99, nowLength * 100 / maxLength) : 0;
                    // Posts only when the whole percentage changes. For a 10,000,000-byte file
                    // read in 8192-byte chunks, one percent is about 12 reads, so roughly 100
                    // events are posted instead of about 1,220.
                    if (progress != lastProgress) {
                        lastProgress = progress;
                        ResultEvents.postSuccessWithResult("DOWNLOAD_APK_PROGRESS",
                                new DownloadApkProgress(maxLength, nowLength, progress));
                    }
                }
            } finally {
                // Closing the output here, before the final event, ensures the file is fully
                // written when listeners see 100.
                out.close();
                in.close();
            }
            // Uses nowLength for both total and current, so the final event is correct even when
            // the length was unknown (-1). During the loop progress is capped at 99: 995 of 1000
            // bytes gives 99, so 100 only ever appears here.
            ResultEvents.postSuccessWithResult("DOWNLOAD_APK_PROGRESS",
                    new DownloadApkProgress(nowLength, nowLength, 100));
        } catch (Exception e) {
            e.printStackTrace();
            // Removes the partly written file so a later step cannot pick up an incomplete
            // package.
            apkFile.delete();
            ResultEvents.postError("DOWNLOAD_APK_PROGRESS", e.getMessage());
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
