// Small replacement for AndroidSwipeLayout's SwipeLayout: a plain FrameLayout; there is no swipe gesture, so it never opens and the drag edge and listeners are not kept.
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SwipeLayout extends FrameLayout {
    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDragEdge(DragEdge dragEdge) {
    }

    public void addSwipeListener(SwipeListener listener) {
    }

    public enum DragEdge {
        Left, Right, Top, Bottom
    }

    public interface SwipeListener {
        void onOpen(SwipeLayout layout);
    }
}
