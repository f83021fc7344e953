package com.dordezo.tmpmain;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ListView;
import com.dordezo.main.*;
import com.dordezo.main.R;
import com.dordezo.stub.StubServer;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainSmokeTmpTest {
    static void idle() throws Exception {
        for (int i = 0; i < 60; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50); }
    }
    static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) System.out.println(indent + ((TextView) view).getText());
        if (view instanceof ViewGroup) { ViewGroup g = (ViewGroup) view; for (int i = 0; i < g.getChildCount(); i++) print(g.getChildAt(i), indent); }
    }
    @Test public void start() throws Exception {
        try { StubServer.start(); } catch (IllegalStateException e) { System.out.println("server elsewhere"); }
        HomeIndexActivity h = Robolectric.buildActivity(HomeIndexActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(h).getNextStartedActivity();
        System.out.println("NEXT " + next.getComponent().getClassName());
        WelcomeActivity w = Robolectric.buildActivity(WelcomeActivity.class, next).setup().get();
        w.findViewById(R.id.startBtn);
        // start button is on page 2 (not attached maybe) -> find through adapter pages
        Intent n2;
        View start = ((android.support.v4.view.ViewPager) w.findViewById(R.id.viewpage)).getChildAt(1).findViewById(R.id.startBtn);
        start.performClick();
        n2 = shadowOf(w).getNextStartedActivity();
        System.out.println("NEXT2 " + n2.getComponent().getClassName());
        HomeIndexActivity h2 = Robolectric.buildActivity(HomeIndexActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        System.out.println("NEXT3 " + shadowOf(h2).getNextStartedActivity().getComponent().getClassName());
        MainFrameLayout m = Robolectric.buildActivity(MainFrameLayout.class, n2).setup().get();
        idle();
        print(m.getWindow().getDecorView(), " ");
        ListView lv = (ListView) m.findViewById(R.id.lv_list);
        System.out.println("LIST count=" + lv.getAdapter().getCount());
        m.findViewById(R.id.left_drawer).dispatchTouchEvent(android.view.MotionEvent.obtain(0,0,0,1,1,0));
        idle();
        System.out.println("DRAWER open=" + m.drawerLayout.isDrawerOpen(Gravity.START));
        m.findViewById(R.id.layout_aboutUs).performClick();
        Intent a = shadowOf(m).getNextStartedActivity();
        System.out.println("ABOUT " + a.getComponent().getClassName());
        Activity about = Robolectric.buildActivity(com.dordezo.ohter.AboutUs.class, a).setup().get();
        about.findViewById(R.id.back_btn).performClick();
        System.out.println("ABOUT finished=" + about.isFinishing());
        m.findViewById(R.id.layout_versionInformation).performClick();
        Robolectric.buildActivity(com.dordezo.ohter.VersionInformation.class, shadowOf(m).getNextStartedActivity()).setup();
        m.findViewById(R.id.tv_my_rentHouse).performClick();
        Intent r = shadowOf(m).getNextStartedActivity();
        System.out.println("RENT -> " + r.getComponent().getClassName() + " code=" + r.getIntExtra("code", -1));
        m.findViewById(R.id.rl_searchBar).performClick();
        System.out.println("SEARCH -> " + shadowOf(m).getNextStartedActivity().getComponent().getClassName());
        m.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        print(m.findViewById(R.id.main_content_frame_parent), " BAR ");
        System.out.println("finishing=" + m.isFinishing());
        lv.performItemClick(null, 1, 0);
        Intent d = shadowOf(m).getNextStartedActivity();
        System.out.println("ITEM -> " + (d == null ? null : d.getComponent().getClassName() + " " + d.getExtras()));
        Robolectric.buildActivity(WebviewActivity.class, new Intent().putExtra("url", "http://m.rentapp.example/index")).setup();
        Robolectric.buildActivity(com.dordezo.withdrawdeposit.DepositMoney.class).setup();
        Robolectric.buildActivity(com.dordezo.withdrawdeposit.Detail.class).setup();
        Robolectric.buildActivity(com.dordezo.withdrawdeposit.MyBackCard.class).setup();
        Robolectric.buildActivity(com.dordezo.withdrawdeposit.AddBackCard.class).setup();
        Robolectric.buildActivity(com.dordezo.withdrawdeposit.GetCodeNext.class, new Intent().putExtra("amount","100")).setup();
        Robolectric.buildActivity(com.dordezo.withdrawdeposit.DepositInfomation.class).setup();
        idle();
        System.out.println("ALL ok");
    }
}
