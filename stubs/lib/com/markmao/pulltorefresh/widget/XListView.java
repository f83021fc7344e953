// Small replacement for XListView: a ListView with an empty header row (where the pull header sits) and an XListViewFooter; clicking the footer asks the listener to load more. No pull gesture, no auto-load on scroll.
package com.markmao.pulltorefresh.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class XListView extends ListView {
    private final XListViewFooter footerView;
    private IXListViewListener listener;
    private boolean pullLoadEnabled;
    private boolean loadingMore;

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addHeaderView(new View(context), null, false);
        footerView = new XListViewFooter(context);
        footerView.hide();
        footerView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pullLoadEnabled && !loadingMore && listener != null) {
                    loadingMore = true;
                    footerView.showLoading();
                    listener.onLoadMore();
                }
            }
        });
        addFooterView(footerView, null, false);
    }

    public void setPullRefreshEnable(boolean enable) {
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnabled = enable;
        if (enable) {
            footerView.hideLoading();
        } else {
            footerView.hide();
        }
    }

    public void setAutoLoadEnable(boolean enable) {
    }

    public void setXListViewListener(IXListViewListener listener) {
        this.listener = listener;
    }

    /**
     * The time is dropped here, while XListView shows it in its pull header, which this class
     * lacks.
     */
    public void setRefreshTime(String time) {
    }

    public void stopRefresh() {
    }

    public void stopLoadMore() {
        loadingMore = false;
        if (pullLoadEnabled) {
            footerView.hideLoading();
        }
    }

    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }
}
