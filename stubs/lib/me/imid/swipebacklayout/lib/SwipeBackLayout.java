// Small replacement for SwipeBackLayout: a plain FrameLayout; there is no swipe-back gesture, so the tracked edge and listeners are not kept and no listener is ever called.
package me.imid.swipebacklayout.lib;

import android.content.Context;
import android.widget.FrameLayout;

public class SwipeBackLayout extends FrameLayout {
    public static final int EDGE_LEFT = 1;

    public SwipeBackLayout(Context context) {
        super(context);
    }

    public void setEdgeTrackingEnabled(int edgeFlags) {
    }

    public void addSwipeListener(SwipeListener listener) {
    }

    public interface SwipeListener {
        void onScrollOverThreshold();
    }
}
