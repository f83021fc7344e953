package com.dordezo.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.KeyEvent;

import com.dordezo.JobTest;
import com.dordezo.stub.StubServer;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class UpdateOnStartTest extends JobTest {

    static MainFrameLayout startMain() {
        MainFrameLayout main = openMain();
        waitFor(() -> main.updateFlag != null);
        return main;
    }

    static AlertDialog updateDialog() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    @Test
    public void aForcedUpdateDownloadsTheApkFromTheServerAndAsksToInstallIt() throws Exception {
        StubServer.setLatestVersion("3.0.0", 300, true, "全新首页");
        MainFrameLayout main = startMain();
        AlertDialog dialog = updateDialog();
        assertEquals("发现新版本:3.0.0\n更新内容：\n全新首页", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent install = nextIntent(main);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(Environment.getExternalStorageDirectory(), "hai.apk");
        assertEquals(apk.getAbsolutePath(), install.getData().getPath());
        assertArrayEquals("PK\u0003\u0004stub apk".getBytes("ISO-8859-1"), Files.readAllBytes(apk.toPath()));
        assertFalse(main.isFinishing());
    }

    @Test
    public void aDownloadThatBreaksOffClosesItsProgressAndSaysSo() {
        StubServer.setLatestVersion("3.0.0", 300, true, "全新首页");
        MainFrameLayout main = startMain();
        main.apkPath = "http://api.rental.example:9/apk/rental-3.0.0.apk"; // nothing answers on this port
        updateDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForToast("下载失败");
        assertFalse(main.downloadDialog.isShowing());
    }

    @Test
    public void aForcedUpdateDismissedOtherwiseClosesTheApp() {
        StubServer.setLatestVersion("3.0.0", 300, true, "全新首页");
        MainFrameLayout main = startMain();
        updateDialog().cancel();
        idle();
        assertTrue(main.isFinishing());
    }

    @Test
    public void anOptionalUpdateIsOfferedOnTheFirstStartOfTheDayOnly() {
        StubServer.setLatestVersion("2.2.0", 220, false, "小改进");
        MainFrameLayout first = startMain();
        AlertDialog dialog = updateDialog();
        assertTrue(shadowOf(dialog).getMessage().toString().startsWith("发现新版本:2.2.0"));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(first.isFinishing());

        startMain();
        assertEquals(null, updateDialog());
    }

    @Test
    public void anUpToDateAppShowsNoDialogAndBackTwiceLeavesIt() {
        MainFrameLayout main = startMain();
        assertEquals("2", main.updateFlag);
        assertEquals(null, updateDialog());
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.dispatchKeyEvent(back);
        assertTrue(shows(main, "再按一次退出Homely"));
        assertFalse(main.isFinishing());
        main.dispatchKeyEvent(back);
        assertTrue(main.isFinishing());
    }
}
