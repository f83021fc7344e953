package com.dordezo.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;

import cn.jpush.android.api.JPushInterface;

import com.dordezo.JobTest;
import com.dordezo.main.wxapi.WXEntryActivity;
import com.dordezo.widgets.ShareDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class WebPageTest extends JobTest {

    /** JPush's broadcast when the user opens a notification carrying these custom fields. */
    static WebviewActivity openPush(String extra) {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .putExtra(JPushInterface.EXTRA_EXTRA, extra));
        idle();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), next.getComponent().getClassName());
        return start(WebviewActivity.class, next);
    }

    static Intent share(WebviewActivity web, int button) {
        click(web, R.id.iv_share);
        ShareDialog.dialog.findViewById(button).performClick();
        return nextIntent(web);
    }

    @Test
    public void anOpenedPushNotificationShowsItsPageWhichSharesToWeChat() {
        WebviewActivity web = openPush("{\"pushKey\":\"spring\"}");
        waitFor(() -> "租房活动".equals(text(web, R.id.tv_title)));
        assertEquals("http://m.rental.example/index?pushKey=spring", shadowOf(web.webView).getLastLoadedUrl());

        Intent wechat = share(web, R.id.btn_weixin);
        assertEquals(WXEntryActivity.class.getName(), wechat.getComponent().getClassName());
        start(WXEntryActivity.class, wechat);
        waitForToast("分享成功");
    }

    @Test
    public void thePageSharesToMomentsQQAndQzone() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebviewActivity.class)
                .putExtra("url", "http://m.rentapp.example/detail").putExtra("title", "春季活动")
                .putExtra("description", "租房立减").putExtra("icon", "http://rental.example/images/icon-share.png");
        WebviewActivity web = start(WebviewActivity.class, intent);
        assertEquals("春季活动", text(web, R.id.tv_title));
        assertEquals("http://m.rentapp.example/detail", shadowOf(web.webView).getLastLoadedUrl());

        assertEquals(WXEntryActivity.class.getName(), share(web, R.id.btn_pengyouquan).getComponent().getClassName());
        Uri qzone = share(web, R.id.btn_kongjian).getData();
        assertEquals("mqqapi://share/to_qzone", qzone.getScheme() + "://" + qzone.getHost() + qzone.getPath());
        assertEquals("春季活动", qzone.getQueryParameter("title"));
        Uri qq = share(web, R.id.btn_qq_haoyou).getData();
        assertEquals("/to_fri", qq.getPath());
        assertEquals("http://m.rentapp.example/detail", qq.getQueryParameter("url"));
    }

    @Test
    public void backFromAPushedPageWithNobodyLoggedInOpensTheMainFrame() {
        WebviewActivity web = openPush("{\"pushKey\":\"spring\"}");
        web.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        follow(web, MainFrameLayout.class);
        assertTrue(web.isFinishing());

        // a notification without a pushKey opens nothing
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).putExtra(JPushInterface.EXTRA_EXTRA, "{}"));
        idle();
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }
}
