/*
 * Drives the version screen reached from the main screen's drawer. It covers an update check
 * against a version set on the stub server, a download whose install check fails, a download that
 * breaks off, the up-to-date case, sharing to WeChat Moments through a recording API, and the
 * feature tour. Each test gets a fresh screen through openFromDrawer.
 */
package com.dordezo.ohter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.dordezo.JobTest;
import com.dordezo.main.MainFrameLayout;
import com.dordezo.main.R;
import com.dordezo.main.WelcomeActivity;
import com.dordezo.stub.StubServer;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class VersionInformationTest extends JobTest {

    static VersionInformation openFromDrawer() {
        MainFrameLayout main = openMain();
        click(main, R.id.layout_versionInformation);
        return follow(main, VersionInformation.class);
    }

    @Test
    public void checkingFindsTheNewerVersionAndDownloadsItsApk() {
        VersionInformation version = openFromDrawer();
        assertEquals("V2.1.2", text(version, R.id.tv_version_info));
        // The stub is told of version 3.0.0 (code 300) with the notes shown in the dialog. Without
        // this call the check reports the app up to date, as anUpToDateAppIsToldSo shows.
        StubServer.setLatestVersion("3.0.0", 300, false, "全新首页");
        click(version, R.id.btn_checkUp);
        // apkUrl being set marks the server's answer as arrived and the dialog as shown.
        waitFor(() -> version.apkUrl != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本:3.0.0\n更新内容：\n全新首页", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // the stub's APK is no signed package of this app, so the install check turns it down
        waitForToast("安装包校验失败");
    }

    @Test
    public void aDownloadThatBreaksOffClosesItsProgressAndSaysSo() {
        VersionInformation version = openFromDrawer();
        StubServer.setLatestVersion("3.0.0", 300, false, "全新首页");
        click(version, R.id.btn_checkUp);
        waitFor(() -> version.apkUrl != null);
        version.apkUrl = "http://api.rental.example:9/apk/rental-3.0.0.apk"; // nothing answers on this port
        // Confirming the dialog starts the download from the replaced address.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForToast("下载失败");
        // A failed download must also dismiss the progress dialog, not leave it spinning.
        assertTrue(!version.progressDialog.isShowing());
    }

    @Test
    public void anUpToDateAppIsToldSo() {
        VersionInformation version = openFromDrawer();
        click(version, R.id.btn_checkUp);
        waitForToast("已是最新版本");
    }

    @Test
    public void theAppIsSharedToWeChatMoments() {
        VersionInformation version = openFromDrawer();
        java.util.List<SendMessageToWX.Req> sent = new java.util.ArrayList<>();
        // Replacing wxApi with a recorder keeps each request in sent, so its scene can be checked
        // without WeChat.
        version.wxApi = weChatKeeping(sent);
        click(version, R.id.layout_shareApk);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, sent.get(0).scene);
        // Code 0 is the SDK's success code, which the screen reports as a successful share.
        weChatAnswers(0);
        waitForToast("分享成功");
    }

    @Test
    public void theFeatureTourShowsTheGuideThenComesBackHere() {
        VersionInformation version = openFromDrawer();
        click(version, R.id.layout_characteristic);
        WelcomeActivity guide = follow(version, WelcomeActivity.class);
        // The version screen finishes as the guide opens, and the guide's start button opens a new
        // version screen.
        assertTrue(version.isFinishing());
        click(guide, R.id.startBtn);
        follow(guide, VersionInformation.class);
    }
}
