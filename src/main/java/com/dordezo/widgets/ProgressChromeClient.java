package com.dordezo.widgets;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Moves the progress bar of a WebViewWithProgress and hides it when the page is loaded.
 */
final class ProgressChromeClient extends WebChromeClient
{

    final WebViewWithProgress owner;

    ProgressChromeClient(WebViewWithProgress owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress)
    {
        owner.progressBar.setProgress(newProgress);
        owner.progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
        super.onProgressChanged(view, newProgress);
    }
}
