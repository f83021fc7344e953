package com.dordezo.ohter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.dordezo.JobTest;
import com.dordezo.main.MainFrameLayout;
import com.dordezo.main.R;
import com.dordezo.main.WelcomeActivity;
import com.dordezo.main.wxapi.WXEntryActivity;
import com.dordezo.stub.StubServer;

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
        StubServer.setLatestVersion("3.0.0", 300, false, "全新首页");
        click(version, R.id.btn_checkUp);
        waitFor(() -> version.apkUrl != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本:3.0.0\n更新内容：\n全新首页", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // the stub's APK is no signed package of this app, so the install check turns it down
        waitForToast("安装包校验失败");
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
        click(version, R.id.layout_shareApk);
        Intent back = nextIntent(version);
        assertEquals(WXEntryActivity.class.getName(), back.getComponent().getClassName());
        start(WXEntryActivity.class, back);
        waitForToast("分享成功");
    }

    @Test
    public void theFeatureTourShowsTheGuideThenComesBackHere() {
        VersionInformation version = openFromDrawer();
        click(version, R.id.layout_characteristic);
        WelcomeActivity guide = follow(version, WelcomeActivity.class);
        assertTrue(version.isFinishing());
        click(guide, R.id.startBtn);
        follow(guide, VersionInformation.class);
    }
}
