// Small replacement for XListView's footer: a row with a spinner and a hint ("查看更多", "加载中...", "没有更多了"); hide empties it.
package com.markmao.pulltorefresh.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class XListViewFooter extends LinearLayout {
    public static final int STATE_LOADING = 2;
    private final ProgressBar progressBar;
    private final TextView hintView;

    public XListViewFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        progressBar = new ProgressBar(context);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        hintView = new TextView(context);
        hintView.setPadding(0, 24, 0, 24);
        addView(hintView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        hideLoading();
    }

    /**
     * Every state but STATE_LOADING shows the plain hint here. XListView's footer also shows a
     * separate release-to-load hint for its ready state.
     */
    public void setState(int state) {
        if (state == STATE_LOADING) {
            showLoading();
        } else {
            hideLoading();
        }
    }

    public void hide() {
        progressBar.setVisibility(View.GONE);
        hintView.setVisibility(View.GONE);
    }

    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
        hintView.setVisibility(View.VISIBLE);
        hintView.setText("加载中...");
    }

    public void showEnd() {
        progressBar.setVisibility(View.GONE);
        hintView.setVisibility(View.VISIBLE);
        hintView.setText("没有更多了");
    }

    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
        hintView.setVisibility(View.VISIBLE);
        hintView.setText("查看更多");
    }
}
