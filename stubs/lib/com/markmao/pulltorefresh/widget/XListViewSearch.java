// Small replacement for the search screen's XListView fork: a ListView with an empty header row, a spacer row headerOffset pixels high (under the search bar) and an XListViewFooter; clicking the footer asks the listener to load more while more is enabled. No pull gesture, no auto-load on scroll.
package com.markmao.pulltorefresh.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

public class XListViewSearch extends ListView {
    public static int headerOffset;
    private final XListViewFooter footerView;
    private IXListViewListener listener;
    private boolean pullLoadEnabled;
    private boolean loadMoreEnabled = true;
    private boolean loadingMore;

    public XListViewSearch(Context context, AttributeSet attrs) {
        super(context, attrs);
        addHeaderView(new View(context), null, false);
        View spacer = new View(context);
        spacer.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, headerOffset));
        addHeaderView(spacer, null, false);
        footerView = new XListViewFooter(context);
        footerView.hide();
        footerView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pullLoadEnabled && loadMoreEnabled && !loadingMore && listener != null) {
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
        stopLoadMore();
    }

    public void setAutoLoadEnable(boolean enable) {
    }

    public void setLoadMoreEnabled(boolean enable) {
        loadMoreEnabled = enable;
        stopLoadMore();
    }

    public void setXListViewListener(IXListViewListener listener) {
        this.listener = listener;
    }

    public void setRefreshTime(String time) {
    }

    public void stopRefresh() {
    }

    public void stopLoadMore() {
        loadingMore = false;
        if (!pullLoadEnabled) {
            footerView.hide();
        } else if (loadMoreEnabled) {
            footerView.hideLoading();
        } else {
            footerView.showEnd();
        }
    }

    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }
}
