/*
 * Opens the appointment web page inside the app, passing the logged-in user's name, ID number and
 * mobile phone as one encrypted query parameter. Back navigation walks the page's history before
 * leaving the screen.
 */
package com.fenbetor.signfamily.activity.home;

import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fenbetor.library.widget.webview.ProgressWebView;
import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.activity.base.BaseActivity;
import com.fenbetor.signfamily.controller.MainController;
import com.fenbetor.signfamily.entity.LoginUser;
import com.fenbetor.signfamily.util.aes.AES;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

/**
 * 预约挂号界面，将当前用户信息加密后作为参数加载预约网页
 */
public class PreviewRegisterActivity extends BaseActivity {

    @BindView(R.id.webView)
    ProgressWebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_register);
        ButterKnife.bind(this);
        loadPreviewPage();
    }

    private void loadPreviewPage() {
        LoginUser loginUser = MainController.getInstance().getCurrentUser();
        // The three values are serialized by Jackson into one JSON object, AES-encrypted, then
        // URL-encoded so that the ciphertext is a valid query value.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("pName", loginUser.getName());
        hashMap.put("pIdno", loginUser.getIDcard());
        hashMap.put("pMobilePhone", loginUser.getTelMobile());
        String param_encode = "";
        try {
            ObjectMapper mapper = new ObjectMapper();
            String param_json = mapper.writeValueAsString(hashMap);
            param_encode = AES.encrypt("YOUR_AES_KEY", param_json);
            // Escapes any characters in the ciphertext that are not allowed in a query value.
            param_encode = URLEncoder.encode(param_encode, "utf-8");
        } catch (JsonProcessingException e) {
            Log.e("===", "参数转json错误!!");
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            Log.e("===", "json加密错误!!");
            e.printStackTrace();
        }
        mWebView.getSettings().setJavaScriptEnabled(true);
        String url = String.format("https://203.0.113.10:1301/web/appointmentEntrance.html?p=%1$s", param_encode);
        mWebView.loadUrl(url);
        // Loading every link in this same view and returning true keeps navigation inside the app,
        // so canGoBack covers the whole trip.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

    @OnClick(R.id.ctv_titlebar_left)
    public void onClick() {
        // Title-bar back goes back in page history first and closes the screen only at the first
        // page; onBackPressed applies the same rule to the system back key.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
