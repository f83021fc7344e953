// Small replacement for PullToZoomView's scroll view: a ScrollView holding a header (the zoom view, sized by setHeaderLayoutParams) above the content view. No zoom on pull.
package com.ecloud.pulltozoomview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * The constructor nests a header frame above a content frame in one column inside a ScrollView;
 * setZoomView and setScrollContentView replace their frame's child, and scrollToOffset scrolls
 * that inner ScrollView.
 */
public class PullToZoomScrollViewEx extends LinearLayout {
    private final ScrollView scrollView;
    private final FrameLayout headerContainer;
    private final FrameLayout contentContainer;

    public PullToZoomScrollViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        scrollView = new ScrollView(context);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(VERTICAL);
        headerContainer = new FrameLayout(context);
        column.addView(headerContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        contentContainer = new FrameLayout(context);
        column.addView(contentContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        scrollView.addView(column, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setHeaderLayoutParams(LinearLayout.LayoutParams params) {
        headerContainer.setLayoutParams(params);
    }

    public void setZoomView(View zoomView) {
        headerContainer.removeAllViews();
        headerContainer.addView(zoomView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    public void setScrollContentView(View contentView) {
        contentContainer.removeAllViews();
        contentContainer.addView(contentView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
    }

    public void scrollToOffset(int x, int y) {
        scrollView.scrollTo(x, y);
    }
}
