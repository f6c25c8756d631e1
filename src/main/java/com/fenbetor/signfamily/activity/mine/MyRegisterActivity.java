/*
 * Shows the signed-in user's registration page inside a web view. After the layout is bound, the
 * user's name, ID number and mobile phone are packed into the query of a fixed page address, and
 * that page is loaded. Links then open in the same view. The title bar's left button and the
 * system back key both step back through the view's history before they leave the screen.
 */
package com.fenbetor.signfamily.activity.mine;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenbetor.library.crypto.ParamUrlEncoder;
import com.fenbetor.library.widget.webview.ProgressWebView;
import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.activity.base.BaseActivity;
import com.fenbetor.signfamily.controller.MainController;
import com.fenbetor.signfamily.entity.LoginUser;

import java.util.HashMap;

public class MyRegisterActivity extends BaseActivity {

    @BindView( R.id.webView )
    ProgressWebView mWebView;

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_preview_register );
        setTitle( getString( R.string.title_my_register ) );
        ButterKnife.bind( this );
        releaseActivity();
    }

    private void releaseActivity() {
        LoginUser user = MainController.getInstance().getCurrentUser();
        HashMap< String, String > p = new HashMap<>();
        p.put( "pName", user.getName() );
        p.put( "pIdno", user.getIDcard() );
        p.put( "pMobilePhone", user.getTelMobile() );
        // ParamUrlEncoder turns the three-entry map into the value for the template's one %1$s
        // slot, so the page gets all three values through the single p parameter.
        String url=ParamUrlEncoder.buildEncodedUrl( "https://www.portal.example/da/enterMyRegisterBythird.html?p=%1$s", p);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.loadUrl(url);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //在当前的webview中跳转到新的url
                view.loadUrl(url);
                // Loading the new address here and returning true keeps every link inside this
                // view instead of handing it to another app.
                return true;
            }
        });
    }

    @OnClick( R.id.ctv_titlebar_left)
    public void onClick( ) {
        if(mWebView.canGoBack()){
            mWebView.goBack();
        }else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        if(mWebView.canGoBack()){
            mWebView.goBack();
        }else {
            super.onBackPressed();
        }
    }
}
