// Small replacement for AndroidSwipeLayout's SimpleSwipeListener: a SwipeListener whose onOpen does nothing.
package com.daimajia.swipe;

public class SimpleSwipeListener implements SwipeLayout.SwipeListener {
    @Override
    public void onOpen(SwipeLayout layout) {
    }
}
