/*
 * Covers WebviewActivity both when opened from a JPush notification and when started directly,
 * together with its share dialog. openPush sends the notification-opened broadcast with a JSON
 * extra and starts the activity it produced. The pushKey in that JSON decides the page, title and
 * description. share clicks the share icon and then one button of the static ShareDialog.dialog,
 * and waits for the dialog to close. For WeChat, web.wxApi is replaced to capture the request, and
 * a result code is fed back through weChatAnswers.
 */
package com.dordezo.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.KeyEvent;

import cn.jpush.android.api.JPushInterface;

import com.dordezo.JobTest;
import com.dordezo.widgets.ShareDialog;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class WebPageTest extends JobTest {

    /** JPush's broadcast when the user opens a notification carrying these custom fields. */
    static WebviewActivity openPush(String extra) {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .putExtra(JPushInterface.EXTRA_EXTRA, extra));
        // idle lets the broadcast receiver run before the started activity is read.
        idle();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), next.getComponent().getClassName());
        return start(WebviewActivity.class, next);
    }

    /** Taps a share target and waits until the share has gone to WeChat or QQ (whose stand-ins send nothing). */
    static void share(WebviewActivity web, int button) {
        click(web, R.id.iv_share);
        // ShareDialog.dialog is a static field, so the button comes from the most recently shown
        // share dialog.
        ShareDialog.dialog.findViewById(button).performClick();
        // The latest dialog closing is the sign that the share has been handed off.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void anOpenedPushNotificationShowsItsPageWhichSharesToWeChat() {
        WebviewActivity web = openPush("{\"pushKey\":\"spring\"}");
        waitFor(() -> "租房活动".equals(text(web, R.id.tv_title)));
        // The pushKey is added to the page URL as a query parameter, and the title and description
        // are the ones returned for that key.
        assertEquals("http://m.rental.example/index?pushKey=spring", shadowOf(web.webView).getLastLoadedUrl());
        assertEquals("春季租房，在线签约首期立减", web.description);

        java.util.List<SendMessageToWX.Req> sent = new java.util.ArrayList<>();
        // weChatKeeping collects each SendMessageToWX.Req into sent, so that the scene and title
        // can be checked.
        web.wxApi = weChatKeeping(sent);
        share(web, R.id.btn_weixin);
        assertEquals(SendMessageToWX.Req.WXSceneSession, sent.get(0).scene);
        assertEquals("租房活动", sent.get(0).message.title);
        // Result code 0 gives the success toast; the other codes are checked in WXEntryTest.
        weChatAnswers(0);
        waitForToast("分享成功");
    }

    @Test
    public void aPushOfAnEndedCampaignShowsTheServersMessageAndNoPage() {
        WebviewActivity web = openPush("{\"pushKey\":\"winter\"}");
        waitForToast("活动不存在或已结束");
        // An ended campaign loads no URL at all.
        assertEquals(null, shadowOf(web.webView).getLastLoadedUrl());
    }

    @Test
    public void thePageSharesToMomentsQQAndQzone() {
        // Started directly, the page takes its url, title, description and icon from these extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebviewActivity.class)
                .putExtra("url", "http://m.rentapp.example/detail").putExtra("title", "春季活动")
                .putExtra("description", "租房立减").putExtra("icon", "http://rental.example/images/icon-share.png");
        WebviewActivity web = start(WebviewActivity.class, intent);
        assertEquals("春季活动", text(web, R.id.tv_title));
        assertEquals("http://m.rentapp.example/detail", shadowOf(web.webView).getLastLoadedUrl());

        for (int button : new int[] {R.id.btn_pengyouquan, R.id.btn_kongjian, R.id.btn_qq_haoyou}) {
            share(web, button);
        }
        // Each of the three buttons must close the dialog, and none of them starts an activity.
        assertEquals(null, shadowOf(web).getNextStartedActivity());
    }

    @Test
    public void backFromAPushedPageWithNobodyLoggedInOpensTheMainFrame() {
        WebviewActivity web = openPush("{\"pushKey\":\"spring\"}");
        // With nobody logged in, back from a pushed page finishes it and opens the main frame.
        web.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        follow(web, MainFrameLayout.class);
        assertTrue(web.isFinishing());

        // a notification without a pushKey opens nothing
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).putExtra(JPushInterface.EXTRA_EXTRA, "{}"));
        idle();
        // A notification without a pushKey starts no activity.
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }
}
