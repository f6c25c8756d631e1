/*
 * Adds a thin horizontal ProgressBar as a child at the top of the WebView and drives it from the
 * page-load progress that a WebChromeClient reports.
 */
package com.fenbetor.library.widget.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * 顶部带加载进度条的WebView
 */
public class ProgressWebView extends WebView {

    private ProgressBar progressBar;

    public ProgressWebView(Context context) {
        this(context, null);
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The horizontal style makes this a determinate bar. Its range is set to 0–100 to match
        // the percentage WebChromeClient reports.
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        // The height is 3 dp converted to pixels and truncated. For example, at density 2.75 it is
        // 8 px.
        int height = (int) (3 * context.getResources().getDisplayMetrics().density);
        addView(progressBar, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        // This client takes the WebView's only WebChromeClient slot. Calling setWebChromeClient
        // again later would stop the bar from updating.
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Hidden once the page has loaded; shown again when the next page starts.
                progressBar.setProgress(newProgress);
                progressBar.setVisibility(newProgress >= 100 ? GONE : VISIBLE);
                // For example, 100 hides the bar and 30 shows it at 30 percent.
                super.onProgressChanged(view, newProgress);
            }
        });
    }
}
