/*
 * Exercises a logged-in tenant's account screens against StubServer: the account page with its
 * balance, avatar upload and logout; the profile form with ID type, number and photos; and the
 * photo viewer. Profile and avatar changes are checked both on screen and by calling /user/profile
 * directly, so a value held only in the UI cannot pass. Downloads are proven by emptying
 * ImageLoader's disk cache and waiting for the file to come back. The last test removes the
 * network and expects each upload to end in a toast.
 */
package com.dordezo.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.widget.ListView;

import com.dordezo.JobTest;
import com.dordezo.main.GlobalApplication;
import com.dordezo.main.MainFrameLayout;
import com.dordezo.main.R;
import com.dordezo.utils.SharedPreferencesUtil;
import com.dordezo.utils.ShowPaperImg;
import com.dordezo.utils.UserInfoChecker;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** My account, the profile with its ID photos, and the photo viewer. */
public class AccountScreensTest extends JobTest {

    private static final String TENANT = "13900000011", PASSWORD = "rent2468x";

    /**
     * Reads the server's copy of the profile, using the uid and token held by the
     * GlobalApplication of the screen passed in.
     */
    private static JSONObject profile(Activity any) {
        GlobalApplication app = (GlobalApplication) any.getApplication();
        return stubCall("/user/profile", null, "uid", app.getUid(), "token", app.getToken());
    }

    /**
     * A download counts as done only when the disk cache holds a non-empty file for the URL; an
     * entry that exists but is empty is not enough.
     */
    private static void waitForDownload(String url) {
        waitFor(() -> {
            java.io.File file = ImageLoader.getInstance().getDiskCache().get(url);
            return file != null && file.length() > 0;
        });
    }

    /**
     * Logs in and opens the account screen from the main frame's user-info row. The tenant must
     * already exist.
     */
    private static UserInfomation myAccount() {
        MainFrameLayout main = logIn(TENANT, PASSWORD);
        click(main, R.id.rl_userInfo);
        return follow(main, UserInfomation.class);
    }

    /**
     * Creates the tenant and saves jobs and company on the server before logging in, so the form
     * opens with work details. It returns only once the name field shows the seeded name, which
     * means the profile has loaded.
     */
    private static UserInfomationData profileScreen() {
        String[] auth = newTenant(TENANT, PASSWORD);
        stubCall("/user/saveProfile", null, "uid", auth[0], "token", auth[1], "jobs", "2", "company", "某公司");
        UserInfomation account = myAccount();
        click(account, R.id.relativelayout_person_info_data);
        UserInfomationData data = follow(account, UserInfomationData.class);
        waitFor(() -> text(data, R.id.et_person_name).equals("李租客"));
        return data;
    }

    @Test
    public void myAccountShowsTheBalanceUploadsANewAvatarAndLogsOut() {
        newTenant(TENANT, PASSWORD);
        UserInfomation account = myAccount();
        // The phone number keeps its first three and last four digits, with the rest masked.
        assertEquals("139****0011", text(account, R.id.tv_person_info_num));
        // The balance arrives after the screen opens, so the test waits for it.
        waitFor(() -> text(account, R.id.tv_person_info_money).equals("¥0"));

        click(account, R.id.photo);
        // Item 0 of the avatar dialog starts the image picker. The test answers it with a content
        // URI and then answers the crop request that follows.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent pick = shadowOf(account).getNextStartedActivityForResult().intent;
        shadowOf(account).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/1")));
        Intent crop = shadowOf(account).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // Emptying the disk cache before the crop result means the later download check can only
        // pass if the new avatar is fetched.
        ImageLoader.getInstance().clearDiskCache();
        shadowOf(account).receiveResult(crop, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(250, 250, Bitmap.Config.ARGB_8888)));
        SharedPreferencesUtil prefs = new SharedPreferencesUtil(account);
        // personPhoto is stored once the upload's answer arrives, and it must match the avatar the
        // server holds.
        waitFor(() -> !prefs.getString("personPhoto").isEmpty());
        assertEquals(profile(account).optString("avatar"), prefs.getString("personPhoto"));
        waitForDownload("http://api.app.example/icons/" + prefs.getString("personPhoto"));

        click(account, R.id.bt_person_info_quit);
        assertTrue(dialogShows("确定要退出登录吗？"));
        // Confirming logout finishes the account screen and clears the stored profile and the
        // photo name.
        clickInDialog(R.id.btn_pos);
        waitForToast("成功清除账户信息！");
        assertTrue(account.isFinishing());
        assertFalse(UserInfoChecker.isUserInfoComplete(account));
        assertTrue(prefs.getString("personPhoto").isEmpty());
    }

    @Test
    public void theProfileLoadsMaskedAndSavesAChangedNameKeepingTheIdNumber() {
        UserInfomationData data = profileScreen();
        assertEquals("女", text(data, R.id.tv_person_info_data_sex));
        // Of the stored 18-character number, only the first and last characters show, with four
        // asterisks between them.
        assertEquals("1****4", text(data, R.id.et_person_num));
        assertEquals("某公司", text(data, R.id.et_person_work));
        type(data, R.id.et_person_name, "王租客");
        click(data, R.id.tv_person_info_data_save);
        assertTrue(dialogShows("是否保存个人资料？"));
        clickInDialog(R.id.btn_pos);
        waitFor(data::isFinishing);
        JSONObject saved = profile(data);
        assertEquals("王租客", saved.optString("name"));
        // Saving while the field shows the masked text must leave the stored number unchanged.
        assertEquals("110101199001011234", saved.optString("certNum"));
    }

    @Test
    public void theProfileRefusesAnEmptyNameAndABadIdNumberThenSavesAValidOne() {
        UserInfomationData data = profileScreen();
        type(data, R.id.et_person_name, "");
        click(data, R.id.tv_person_info_data_save);
        // An empty name is refused in a dialog before anything is saved.
        assertTrue(dialogShows("姓名不能为空！"));
        type(data, R.id.et_person_name, "李租客");
        // This number fails on its check character. Under the standard mod-11 weighting, its first
        // 17 digits sum to 126, and 126 mod 11 = 5, which calls for 7, so the one ending in 7
        // passes.
        type(data, R.id.et_person_num, "110101199001011235");
        click(data, R.id.tv_person_info_data_save);
        assertTrue(dialogShows("身份证号格式不正确！"));
        type(data, R.id.et_person_num, "110101199001011237");
        click(data, R.id.tv_person_info_data_save);
        // Even a valid form still needs the confirmation dialog accepted before it is saved.
        clickInDialog(R.id.btn_pos);
        waitFor(data::isFinishing);
        assertEquals("110101199001011237", profile(data).optString("certNum"));
    }

    @Test
    public void aPassportIsPickedAsTheIdTypeSavedAndShownAgain() {
        UserInfomationData data = profileScreen();
        click(data, R.id.relativelayout_person_info_data_papers_type);
        ListView types = ShadowDialog.getLatestDialog().findViewById(R.id.lv_type);
        // Row 1 of the type list is the passport entry. performItemClick is given the row view,
        // position and id, all taken from the list's own adapter.
        types.performItemClick(types.getAdapter().getView(1, null, types), 1, types.getAdapter().getItemId(1));
        assertEquals("护照", text(data, R.id.tv_person_info_data_type));
        type(data, R.id.et_person_num, "E12345678");
        click(data, R.id.tv_person_info_data_save);
        clickInDialog(R.id.btn_pos);
        waitFor(data::isFinishing);
        // The server stores the passport as certType 2.
        assertEquals(2, profile(data).optInt("certType"));

        // A fresh screen opened with the same intent shows the type and number as loaded again,
        // not as kept by the first screen.
        UserInfomationData again = start(UserInfomationData.class, data.getIntent());
        waitFor(() -> text(again, R.id.tv_person_info_data_type).equals("护照"));
        assertEquals("E12345678", text(again, R.id.et_person_num));
    }

    @Test
    public void theFrontIdPhotoOpensInTheViewerFromTheServer() {
        UserInfomationData data = profileScreen();
        click(data, R.id.iv_paper_front);
        ListView actions = ShadowDialog.getLatestDialog().findViewById(R.id.lv_paper);
        assertNotNull(actions);
        // Row 0 of the front photo's action list opens the viewer with the type extra "front".
        actions.performItemClick(actions.getAdapter().getView(0, null, actions), 0, actions.getAdapter().getItemId(0));
        Intent next = nextIntent(data);
        assertEquals("front", next.getStringExtra("type"));
        String url = "http://api.app.example/ids/" + profile(data).optString("certImg");
        // The profile screen downloads this image first. The cache is emptied afterwards, so the
        // second wait can only be met by the viewer's own download.
        waitForDownload(url); // the profile screen's own thumbnail
        ImageLoader.getInstance().clearDiskCache();
        start(ShowPaperImg.class, next);
        waitForDownload(url);
    }

    @Test
    public void withoutANetworkNeitherAnIdPhotoNorTheAvatarIsSentAndBothScreensSaySo() {
        newTenant(TENANT, PASSWORD);
        UserInfomation account = myAccount();
        click(account, R.id.relativelayout_person_info_data);
        UserInfomationData data = follow(account, UserInfomationData.class);
        waitFor(() -> text(data, R.id.et_person_name).equals("李租客"));
        // The network is cleared only after the name has loaded, so the form opens normally and
        // only the uploads below run without a network.
        shadowOf((ConnectivityManager) data.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        click(data, R.id.iv_paper_front);
        ListView actions = ShadowDialog.getLatestDialog().findViewById(R.id.lv_paper);
        // Row 1 of the photo actions starts the picker. The file URI returned starts an upload
        // whose progress dialog must close after the network error toast.
        actions.performItemClick(actions.getAdapter().getView(1, null, actions), 1, actions.getAdapter().getItemId(1));
        Intent pick = shadowOf(data).getNextStartedActivityForResult().intent;
        shadowOf(data).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///sdcard/id.jpg")));
        Dialog uploading = ShadowDialog.getLatestDialog();
        waitForToast("网络访问异常");
        waitFor(() -> !uploading.isShowing());

        // Counting toasts first lets the wait below require exactly one new toast, because the
        // same error text was already shown for the ID photo.
        int toasts = ShadowToast.shownToastCount();
        click(account, R.id.photo);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent album = shadowOf(account).getNextStartedActivityForResult().intent;
        shadowOf(account).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/1")));
        Intent crop = shadowOf(account).getNextStartedActivityForResult().intent;
        shadowOf(account).receiveResult(crop, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(250, 250, Bitmap.Config.ARGB_8888)));
        waitFor(() -> ShadowToast.shownToastCount() == toasts + 1);
        assertEquals("网络访问异常", ShadowToast.getTextOfLatestToast());
    }
}
