/*
 * Animates a header and a floating back-to-top button in opposite directions. hideHeader and
 * showHeader each cancel the other's running AnimatorSet. Unless their own set is already running,
 * they then start a new 500 ms set that moves the translationY of both views together. header,
 * listView and backToTop are not set here, and a null header or button is simply left out of the
 * set.
 */
package com.dordezo.ui.search.house;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.dordezo.widgets.FloatingBackToTop;

import java.util.ArrayList;

// Referenced classes of package com.dordezo.ui.search.house:
//            ListScrollTouchListener, SearchScrollListener, HeaderHideListener, HeaderShowListener, BackToTopState

final class ScrollTopAnimator
{

    AnimatorSet hideAnimator;
    AnimatorSet showAnimator;
    View header;
    ListView listView;
    FloatingBackToTop backToTop;
    int minOffset;
    int maxOffset;
    /**
     * scrollOffset is how much of the header stays visible when hidden. The hide target is
     * -(height - scrollOffset), so with a height of 120 and an offset of 0 the header ends at
     * -120.
     */
    int scrollOffset;
    android.view.View.OnTouchListener touchListener;
    AbsListView.OnScrollListener scrollListener;

    public ScrollTopAnimator()
    {
        super();
        minOffset = 10;
        maxOffset = 10;
        scrollOffset = 0;
        touchListener = new ListScrollTouchListener(this);
        scrollListener = new SearchScrollListener(this);
    }

    // Slides the header out of view and brings the back-to-top button in
    static void hideHeader(ScrollTopAnimator animator)
    {
        if(animator.showAnimator != null && animator.showAnimator.isRunning())
        {
            animator.showAnimator.cancel();
        }
        // A set that is still running is left alone instead of restarted, so repeated calls during
        // a slide do not make the header jump.
        if(animator.hideAnimator == null || !animator.hideAnimator.isRunning())
        {
            animator.hideAnimator = new AnimatorSet();
            ArrayList<Animator> list = new ArrayList<Animator>();
            if(animator.header != null)
            {
                // Each animation starts from the current translationY, so a slide cancelled
                // halfway resumes from where it stopped.
                list.add(ObjectAnimator.ofFloat(animator.header, "translationY",
                        new float[]{animator.header.getTranslationY(), -(animator.header.getHeight() - animator.scrollOffset)}));
            }
            if(animator.backToTop != null)
            {
                // An INVISIBLE button is made VISIBLE before it slides in, while a GONE button is
                // left as it is.
                if(animator.backToTop.getVisibility() == View.INVISIBLE)
                {
                    animator.backToTop.setVisibility(View.VISIBLE);
                }
                list.add(ObjectAnimator.ofFloat(animator.backToTop, "translationY", new float[]{animator.backToTop.getTranslationY(), 0.0F}));
            }
            animator.hideAnimator.setDuration(500L);
            animator.hideAnimator.playTogether(list);
            animator.hideAnimator.addListener(new HeaderHideListener(animator));
            animator.hideAnimator.start();
        }
    }

    // Brings the header back and slides the back-to-top button out of view
    static void showHeader(ScrollTopAnimator animator)
    {
        if(animator.hideAnimator != null && animator.hideAnimator.isRunning())
        {
            animator.hideAnimator.cancel();
        }
        if(animator.showAnimator == null || !animator.showAnimator.isRunning())
        {
            animator.showAnimator = new AnimatorSet();
            ArrayList<Animator> list = new ArrayList<Animator>();
            if(animator.header != null)
            {
                list.add(ObjectAnimator.ofFloat(animator.header, "translationY", new float[]{animator.header.getTranslationY(), 0.0F}));
            }
            // The button slides away only when BackToTopState.mode is 0. Its target is its height
            // plus getExtraOffset, for example 48 + 16 = 64 pixels down.
            if(animator.backToTop != null && BackToTopState.mode == 0)
            {
                list.add(ObjectAnimator.ofFloat(animator.backToTop, "translationY",
                        new float[]{animator.backToTop.getTranslationY(), animator.backToTop.getHeight() + animator.backToTop.getExtraOffset()}));
            }
            animator.showAnimator.setDuration(500L);
            animator.showAnimator.playTogether(list);
            animator.showAnimator.addListener(new HeaderShowListener(animator));
            animator.showAnimator.start();
        }
    }
}
