package com.dordezo.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.app.Dialog;

import com.dordezo.JobTest;
import com.loopj.android.http.RequestParams;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class HttpHelperTest extends JobTest {

    private static final String LOGIN = "http://api.app.example/user/login";

    private static RequestParams login(String password) {
        RequestParams params = new RequestParams();
        params.put("login_name", LANDLORD);
        params.put("password", password);
        return params;
    }

    @Test
    public void aSuccessReachesTheCallbackAfterTheLoadingDialogCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        JSONObject[] answer = new JSONObject[1];
        HttpHelper.post(activity, LOGIN, login(LANDLORD_PASSWORD), "登录中...", json -> answer[0] = json);
        waitFor(() -> answer[0] != null);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertFalse(loading.isShowing());
        assertFalse(answer[0].optString("token").isEmpty());
    }

    @Test
    public void anErrorAnswerToastsItsMessageOrTheDefaultOne() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HttpHelper.post(activity, LOGIN, login("wrong1"), json -> fail("callback on code 1"));
        waitForToast("手机号或密码错误");

        // the stub server always names its error; an answer without emsg gets the default text
        new CallbackJsonHandler(json -> fail("callback on code 1"), activity)
                .onSuccess(200, null, new JSONObject("{\"code\":1,\"emsg\":\"\"}"));
        assertEquals(MessageConstants.DEFAULT_ERROR_MESSAGE, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anHttpErrorClosesTheDialogAndToastsItsText() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HttpHelper.get(activity, "http://api.app.example/no/such/path", null, "", json -> fail("callback on 404"));
        waitForToast("找不到服务器");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
