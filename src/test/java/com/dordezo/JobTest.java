package com.dordezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dordezo.stub.StubServer;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Base of the job tests: the stub server, screens started as the app starts them, the main looper run until the server answered. */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {

    @Before
    public void startServer() {
        StubServer.start();
        StubServer.reset();
        forgetLastClick();
        forgetAlbums();
    }

    /** Puts one photo on the device: the media store answers every query with it, in the album 相机. */
    protected static void putPhotoOnDevice(java.io.File file) {
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        org.robolectric.shadows.ShadowContentResolver.registerProviderInternal("media", new android.content.ContentProvider() {
            @Override
            public boolean onCreate() {
                return true;
            }

            @Override
            public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) {
                android.database.MatrixCursor c = new android.database.MatrixCursor(new String[] {"_id", "bucket_id", "bucket_display_name", "_data"});
                c.addRow(new Object[] {"1", "7", "相机", file.getAbsolutePath()});
                return c;
            }

            @Override
            public String getType(android.net.Uri uri) {
                return "image/png";
            }

            @Override
            public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
                return null;
            }

            @Override
            public int delete(android.net.Uri uri, String s, String[] a) {
                return 0;
            }

            @Override
            public int update(android.net.Uri uri, android.content.ContentValues v, String s, String[] a) {
                return 0;
            }
        });
        forgetAlbums();
    }

    /** utils.BucketHelper keeps, per process, the first test's content resolver and the albums it read. */
    protected static void forgetAlbums() {
        try {
            java.lang.reflect.Field instance = com.dordezo.utils.BucketHelper.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * PayUtils.isRapidClick ignores a tap within 815 ms (real time) of the last one, which a user
     * never makes but a test does: call this before such a tap (and before each test).
     */
    protected static void forgetLastClick() {
        try {
            java.lang.reflect.Field last = com.dordezo.utils.PayUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The seed landlord of the stub server, who has three houses for rent. */
    protected static final String LANDLORD = "13800000000", LANDLORD_PASSWORD = "stub2468";

    /** Logs in through the login screen as the drawer's 登录 item opens it; returns the main frame it leads to. */
    protected static com.dordezo.main.MainFrameLayout logIn(String phone, String password) {
        com.dordezo.user.Login login = start(com.dordezo.user.Login.class,
                new Intent(org.robolectric.RuntimeEnvironment.getApplication(), com.dordezo.user.Login.class));
        type(login, com.dordezo.main.R.id.et_user_name, phone);
        type(login, com.dordezo.main.R.id.et_user_pwd, password);
        click(login, com.dordezo.main.R.id.btn_submit);
        return follow(login, com.dordezo.main.MainFrameLayout.class);
    }

    /** The main frame as the launcher opens it. */
    protected static com.dordezo.main.MainFrameLayout openMain() {
        return start(com.dordezo.main.MainFrameLayout.class, new Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                com.dordezo.main.MainFrameLayout.class));
    }

    /** Set-up only: a session {uid, token} of this account, from the stub server. */
    protected static String[] session(String phone, String password) {
        org.json.JSONObject s = stubCall("/user/login", null, "login_name", phone, "password", password);
        return new String[] {s.optString("uid"), s.optString("token")};
    }

    /** The sell ids of the houses for rent, newest first (the seed landlord's three). */
    protected static String[] houses() {
        org.json.JSONArray docs = stubCall("/main/", null).optJSONArray("docs");
        String[] ids = new String[docs.length()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = docs.optJSONObject(i).optString("sellId");
        }
        return ids;
    }

    /** Set-up only: the seed landlord publishes houses in this community; returns the last sellId. */
    protected static String landlordPublishes(int count, String community) {
        String[] l = session(LANDLORD, LANDLORD_PASSWORD);
        String img = stubCall("/sell/saveImg", ("{\"uid\":\"" + l[0] + "\",\"token\":\"" + l[1] + "\"}#jpg").getBytes(),
                "uid", l[0], "token", l[1]).optString("imgId");
        String sellId = null;
        for (int i = 0; i < count; i++) {
            sellId = stubCall("/sell/publish", null, "uid", l[0], "token", l[1], "communityCode", community,
                    "price", String.valueOf(3000 + i), "image", img).optString("sellId");
        }
        return sellId;
    }

    /** Hands the result {@code child} finished with to {@code parent}, which started it for a result. */
    protected static void returnTo(Activity parent, Activity child) {
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle();
    }

    /** From a photo step (its 相册 button): picks the device's photo in the album picker and returns to the step. */
    protected static void pickDevicePhoto(Activity step) {
        click(step, com.dordezo.main.R.id.tv_phone);
        com.dordezo.ui.imageselect.GroupPicActivity albums = follow(step, com.dordezo.ui.imageselect.GroupPicActivity.class);
        android.widget.AdapterView<?> albumGrid = albums.findViewById(com.dordezo.main.R.id.gridview);
        albumGrid.performItemClick(albumGrid.getAdapter().getView(0, null, albumGrid), 0, 0);
        idle();
        com.dordezo.ui.imageselect.ImageGridActivity grid = follow(albums, com.dordezo.ui.imageselect.ImageGridActivity.class);
        android.widget.AbsListView images = grid.findViewById(com.dordezo.main.R.id.gridview);
        images.getAdapter().getView(0, null, images).findViewById(com.dordezo.main.R.id.image).performClick();
        click(grid, com.dordezo.main.R.id.btn_ok);
        assertTrue(grid.isFinishing());
        returnTo(step, albums);
    }

    /** Calls the stub server directly (test set-up only): form POST to http://127.0.0.1{path}, or a raw body. */
    protected static org.json.JSONObject stubCall(String path, byte[] raw, String... keysAndValues) {
        try {
            StringBuilder form = new StringBuilder();
            for (int i = 0; i < keysAndValues.length; i += 2) {
                form.append(i == 0 ? "" : "&").append(keysAndValues[i]).append('=')
                        .append(java.net.URLEncoder.encode(keysAndValues[i + 1], "UTF-8"));
            }
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL("http://127.0.0.1" + path
                    + (raw == null ? "" : "?" + form)).openConnection();
            c.setDoOutput(true);
            c.getOutputStream().write(raw != null ? raw : form.toString().getBytes("UTF-8"));
            String body = new String(c.getInputStream().readAllBytes(), "UTF-8");
            org.json.JSONObject json = new org.json.JSONObject(body);
            assertEquals(path + ": " + body, 0, json.optInt("code", 1));
            return json;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Registers a tenant through the stub's HTTP API, with the complete profile signing asks for; returns {uid, token}. */
    protected static String[] newTenant(String phone, String password) {
        stubCall("/user/getcode", null, "phone", phone);
        stubCall("/user/reg", null, "login_name", phone, "password", password, "check_code", StubServer.smsCode(phone));
        String[] s = session(phone, password);
        String[] auth = {"uid", s[0], "token", s[1]};
        stubCall("/user/saveProfile", null, auth[0], auth[1], auth[2], auth[3], "name", "李租客", "gender", "2",
                "certType", "1", "certNum", "110101199001011234");
        for (String p : new String[] {"/user/saveCertPic", "/user/saveCertBackPic"}) {
            stubCall(p, ("{\"uid\":\"" + auth[1] + "\",\"token\":\"" + auth[3] + "\"}#jpg").getBytes(), auth);
        }
        return new String[] {auth[1], auth[3]};
    }

    /** Set-up only: a new tenant rents the landlord's first house and pays its first period online; returns the landlord's income. */
    protected static int landlordPaidOnline() {
        String[] t = newTenant("13900000009", "tenant2468");
        String code = stubCall("/contract/apply", null, "uid", t[0], "token", t[1], "house_sell_id", houses()[0],
                "rentPeriod", "12", "depositMonth", "1", "periodMonth", "1").optString("contract_code");
        String[] l = session(LANDLORD, LANDLORD_PASSWORD);
        stubCall("/contract/Confirm", null, "uid", l[0], "token", l[1], "contract_code", code);
        String plan = stubCall("/contract/GetContractDetail", null, "uid", t[0], "token", t[1], "contract_code", code)
                .optJSONObject("docs").optJSONArray("pay_plan").optJSONObject(0).optString("id");
        org.json.JSONObject tx = stubCall("/payment/getPaymentTx", null, "uid", t[0], "token", t[1], "planId", plan);
        String amount = tx.optString("remainAmount");
        payOnline(t, tx.optString("paymentTxId"), amount);
        return Integer.parseInt(amount);
    }

    /** Set-up only: the user pays this amount online and the gateway stand-in is told it was paid. */
    protected static void payOnline(String[] user, String paymentTxId, String amount) {
        org.json.JSONObject pay = stubCall("/payment/doPayment", null, "uid", user[0], "token", user[1],
                "paymentTxId", paymentTxId, "amount", amount);
        StubServer.gatewayMarkPaid(pay.optString("tn"));
        stubCall("/payment/postPayment", null, "uid", user[0], "token", user[1], "ptxItemId", pay.optString("ptxItemId"),
                "tn", pay.optString("tn"));
    }

    /** A WeChat that keeps the share requests the app sends it (the stand-in's own sends nothing anywhere). */
    protected static com.tencent.mm.sdk.openapi.IWXAPI weChatKeeping(java.util.List<com.tencent.mm.sdk.modelmsg.SendMessageToWX.Req> sent) {
        return new com.tencent.mm.sdk.openapi.IWXAPI() {
            public boolean registerApp(String id) { return true; }
            public boolean isWXAppInstalled() { return true; }
            public boolean isWXAppSupportAPI() { return true; }
            public boolean sendReq(com.tencent.mm.sdk.modelbase.BaseReq req) { return sent.add((com.tencent.mm.sdk.modelmsg.SendMessageToWX.Req) req); }
            public boolean handleIntent(Intent intent, com.tencent.mm.sdk.openapi.IWXAPIEventHandler handler) { return false; }
        };
    }

    /** WeChat comes back to the app's WXEntryActivity with a share's result code (0 shared); no share sends it here. */
    protected static com.dordezo.main.wxapi.WXEntryActivity weChatAnswers(int errCode) {
        return start(com.dordezo.main.wxapi.WXEntryActivity.class, new Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                com.dordezo.main.wxapi.WXEntryActivity.class).putExtra("errCode", errCode));
    }

    /** Starts a screen with the intent its caller builds, as Android would. */
    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** The screen that {@code from} started next: checks its class and starts it with that intent. */
    protected static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = nextIntent(from);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return start(type, next);
    }

    protected static Intent nextIntent(Activity from) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /** Runs the main looper until {@code done} holds (server answers arrive on other threads). */
    protected static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 400; i++) {
            // the app's clock moves on with the wait, so its delayed tasks run too
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(25));
            if (done.getAsBoolean()) return;
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting");
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("no view " + activity.getResources().getResourceEntryName(id), view);
        view.performClick();
        idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Waits for a toast with this text. */
    protected static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Whether the latest dialog shown (OfflineDialog, MAlertDialog, ...) holds {@code text}. */
    protected static boolean dialogShows(String text) {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return dialog != null && shows(dialog.getWindow().getDecorView(), text);
    }

    /** Clicks a view (a button) of the latest dialog shown. */
    protected static void clickInDialog(int id) {
        View view = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(id);
        assertNotNull("no view in the dialog", view);
        view.performClick();
        idle();
    }

    /** Whether any visible text on the screen contains {@code text}. */
    protected static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    private static boolean shows(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return false;
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
