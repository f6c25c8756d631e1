/*
 * Shows a web page in a WebView, loading a registration entrance whose only query parameter packs
 * the current user's name, ID number, mobile phone and city area code into one encoded value. Page
 * navigation stays inside the same WebView. The title bar's left button and the system back key
 * both step back through the web history and close the screen only when no history is left. The
 * second title bar button always closes the screen directly.
 */
package com.fenbetor.signfamily.activity.home.registered;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenbetor.library.crypto.ParamUrlEncoder;
import com.fenbetor.library.util.CityUtils;
import com.fenbetor.library.widget.webview.ProgressWebView;
import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.activity.base.BaseActivity;
import com.fenbetor.signfamily.controller.MainController;
import com.fenbetor.signfamily.entity.LoginUser;
import com.fenbetor.signfamily.util.SharedPreferencesUtil;

import java.util.HashMap;

public class PreviewRegisterActivity extends BaseActivity {

    @BindView(R.id.webView)
    ProgressWebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_register);
        // Must follow setContentView so the bound views exist, and must precede releaseActivity,
        // which uses mWebView.
        ButterKnife.bind(this);
        releaseActivity();
    }

    private void releaseActivity() {
        // Assumes a logged-in user, since its getters are called directly on the result.
        LoginUser currentUser = MainController.getInstance().getCurrentUser();
        HashMap<String, String> map = new HashMap<>();
        map.put("pName", currentUser.getName());
        map.put("pIdno", currentUser.getIDcard());
        map.put("pMobilePhone", currentUser.getTelMobile());
        // Reads the stored city under "SP_CITY_EN", falling back to "FZ" when nothing is stored,
        // and converts it with CityUtils before sending it as cityCode.
        map.put("cityCode", CityUtils.cityCodeToAreaCode(SharedPreferencesUtil.getInstance().getString("SP_CITY_EN", "FZ")));
        // The user's parameters are packed into the single "p" query parameter
        String url = ParamUrlEncoder.buildEncodedUrl("https://www.registration.example/da/thAppointmentEntrance.html?p=%1$s", map);
        mWebView.loadUrl(url);
        // Without a WebViewClient, link clicks would be handed to another app; returning true
        // after loading the URL in this view keeps every navigation inside the page.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

    /**
     * The left button steps back one page if it can and otherwise finishes; the second button
     * finishes regardless of history.
     */
    @OnClick({R.id.ctv_titlebar_left, R.id.ctv_titlebar_left_second})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ctv_titlebar_left:
                if(mWebView.canGoBack()) {
                    mWebView.goBack();
                }else {
                    finish();
                }
                break;
            case R.id.ctv_titlebar_left_second:
                finish();
                break;
        }
    }

    /**
     * Mirrors the left title bar button, so the back key also walks the web history before leaving
     * the screen.
     */
    @Override
    public void onBackPressed() {
        if(mWebView.canGoBack()) {
            mWebView.goBack();
        }else {
            super.onBackPressed();
        }
    }
}
