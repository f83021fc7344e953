/*
 * Callback that receives the ScrollViewX instance whose scroll it reports.
 */
package com.dordezo.widgets;

public interface ScrollListener
{
    public void onScroll(ScrollViewX scrollView);
}
