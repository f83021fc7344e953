/*
 * Walks the launch sequence from HomeIndexActivity through the WelcomeActivity guide to
 * MainFrameLayout, and checks that later launches skip the guide. Robolectric's activity
 * controller and main looper drive the splash delay by hand. swipeLeft sends a four-point DOWN,
 * MOVE, MOVE, UP gesture so that the guide's pager gets real touch input.
 */
package com.dordezo.main;


import android.content.Intent;
import android.view.MotionEvent;
import android.widget.ListView;

import com.dordezo.JobTest;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends JobTest {

    @Test
    public void firstLaunchShowsTheGuideThenTheHomeListOfHouses() throws Exception {
        HomeIndexActivity index = start(HomeIndexActivity.class, new Intent(Intent.ACTION_MAIN));
        WelcomeActivity welcome = follow(index, WelcomeActivity.class);
        click(welcome, R.id.startBtn);
        MainFrameLayout main = follow(welcome, MainFrameLayout.class);
        ListView list = main.findViewById(R.id.lv_list);
        // More than 2 adapter rows means houses have arrived beyond the rows the list has before
        // any house.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 2);
        // the main frame ends the process when destroyed, so turning the phone must not recreate it
        assertEquals(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT,
                main.getPackageManager().getActivityInfo(main.getComponentName(), 0).screenOrientation);
    }

    @Test
    public void aSwipeOnTheGuidesLastPageEntersAndTheNextLaunchSkipsTheGuide() {
        WelcomeActivity welcome = follow(start(HomeIndexActivity.class, new Intent(Intent.ACTION_MAIN)), WelcomeActivity.class);
        android.support.v4.view.ViewPager pager = welcome.findViewById(R.id.viewpage);
        // The guide has two pages, so index 1 is the last one.
        assertEquals(2, pager.getAdapter().getCount());
        swipeLeft(welcome);
        // A swipe on the first page starts no activity.
        assertNull(shadowOf(welcome).peekNextStartedActivity());
        // setCurrentItem jumps to the last page, and idle lets it settle before the swipe that
        // leaves the guide.
        pager.setCurrentItem(1);
        idle();
        swipeLeft(welcome);
        follow(welcome, MainFrameLayout.class);
        assertTrue(welcome.isFinishing());

        HomeIndexActivity second = start(HomeIndexActivity.class, new Intent(Intent.ACTION_MAIN));
        // The second launch goes straight to the main frame, so finishing the guide once is enough
        // to skip it afterwards.
        follow(second, MainFrameLayout.class);
    }

    @Test
    public void leavingTheSplashByBackBeforeItsDelayOpensNoNextScreen() {
        org.robolectric.android.controller.ActivityController<HomeIndexActivity> splash =
                org.robolectric.Robolectric.buildActivity(HomeIndexActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        HomeIndexActivity index = splash.get();
        index.onBackPressed();
        // Back is pressed, then pause, stop and destroy run in lifecycle order, and then 2 seconds
        // of main-looper time pass. Any delayed step of the splash must start nothing after it is
        // gone.
        splash.pause().stop().destroy();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertNull(shadowOf(index).peekNextStartedActivity());
    }

    /** A quick finger swipe from right to left across the screen. */
    static void swipeLeft(android.app.Activity activity) {
        long t = android.os.SystemClock.uptimeMillis();
        // The four x positions are 80 pixels apart with event times 10 ms apart. The first event
        // is DOWN, the last is UP and the middle two are MOVE, while y stays at 200.
        float[] xs = {300, 220, 140, 60};
        for (int i = 0; i < xs.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xs.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent e = MotionEvent.obtain(t, t + 10 * i, action, xs[i], 200, 0);
            activity.dispatchTouchEvent(e);
            // Each obtained event goes back to the pool once it has been dispatched.
            e.recycle();
        }
        idle();
    }
}
