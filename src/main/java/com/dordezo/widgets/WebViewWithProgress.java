/*
 * Builds, in code, a FrameLayout with two children: a WebView that fills it and, added after it so
 * it draws on top, a horizontal ProgressBar. A ProgressChromeClient given this layout moves the
 * bar as the page loads.
 */
package com.dordezo.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * A WebView with a thin progress bar along its top that shows while a page loads.
 */
public class WebViewWithProgress extends FrameLayout
{

    private final WebView webView;
    final ProgressBar progressBar;

    public WebViewWithProgress(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        webView = new WebView(context);
        addView(webView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        // 3 dp converted to pixels and truncated, so at density 2.0 it is 6 px.
        int height = (int) (3 * context.getResources().getDisplayMetrics().density);
        addView(progressBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        // The client reads progressBar, so the bar must already exist when the client is built.
        webView.setWebChromeClient(new ProgressChromeClient(this));
    }

    public WebView getWebView()
    {
        return webView;
    }
}
