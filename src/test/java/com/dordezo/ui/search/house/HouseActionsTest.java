package com.dordezo.ui.search.house;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.dordezo.JobTest;
import com.dordezo.appointment.AppointmentShowHouse;
import com.dordezo.main.MainFrameLayout;
import com.dordezo.main.R;
import com.dordezo.model.HouseInfo;
import com.dordezo.stub.StubServer;
import com.dordezo.ui.sign.StepOneApplySigning;
import com.dordezo.user.FastAndLoginDialog;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** From the house detail: book a viewing, start signing, share and call. */
public class HouseActionsTest extends JobTest {

    /** Logs in a new tenant by SMS code in the login dialog the detail opened for this request. */
    static void logInBySms(HouseInformation house, int requestCode, String phone) {
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = shadowOf(house).getNextStartedActivityForResult();
        assertEquals(requestCode, asked.requestCode);
        shadowOf(house).getNextStartedActivity();
        FastAndLoginDialog login = start(FastAndLoginDialog.class, asked.intent);
        Dialog form = ShadowDialog.getLatestDialog();
        ((TextView) form.findViewById(R.id.et_login_dialog_tel)).setText(phone);
        form.findViewById(R.id.bt_login_dialog_get_code).performClick();
        waitFor(() -> StubServer.smsCode(phone) != null);
        ((TextView) form.findViewById(R.id.et_login_dialog_code)).setText(StubServer.smsCode(phone));
        form.findViewById(R.id.bt_login_dialog_login).performClick();
        waitFor(login::isFinishing);
        house.onActivityResult(requestCode, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
    }

    @Test
    public void aVisitorLogsInThenBooksAViewingAndStartsSigning() {
        HouseInformation house = HouseDetailTest.openFromHome();
        click(house, R.id.ll_appointment);
        logInBySms(house, 1004, "13900000001");
        Intent booking = nextIntent(house);
        assertEquals(AppointmentShowHouse.class.getName(), booking.getComponent().getClassName());
        assertEquals(house.sellId, booking.getStringExtra("sellid"));
        assertEquals("4500", booking.getStringExtra("price"));
        assertEquals("整租", booking.getStringExtra("rentType"));
        start(AppointmentShowHouse.class, booking);

        forgetLastClick();
        click(house, R.id.ll_sign);
        StepOneApplySigning sign = follow(house, StepOneApplySigning.class);
        HouseInfo info = (HouseInfo) sign.getIntent().getSerializableExtra("houseInfo");
        assertEquals(house.sellId, info.sellId);
        assertEquals("4500", info.price);
    }

    @Test
    public void theContactIsCalledAndTheHouseSharedToEachTarget() {
        MainFrameLayout main = logIn(LANDLORD, LANDLORD_PASSWORD);
        HouseInformation house = HouseDetailTest.openFromHome(main);
        forgetLastClick();
        click(house, R.id.ll_callPhone);
        assertEquals("现在就打电话看房：" + LANDLORD,
                ((TextView) house.dialog.findViewById(R.id.dialog_text)).getText().toString());
        house.dialog.findViewById(R.id.dialog_ok).performClick();
        Intent call = nextIntent(house);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + LANDLORD, call.getDataString());

        int[] scene = {-1};
        IWXAPI real = house.wxApi;
        house.wxApi = new IWXAPI() {      // records what goes to WeChat
            public boolean registerApp(String id) { return true; }
            public boolean isWXAppInstalled() { return true; }
            public boolean isWXAppSupportAPI() { return true; }
            public boolean sendReq(BaseReq req) { scene[0] = ((SendMessageToWX.Req) req).scene; return true; }
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) { return false; }
        };
        int[] buttons = {R.id.btn_pengyouquan, R.id.btn_weixin};
        int[] scenes = {SendMessageToWX.Req.WXSceneTimeline, SendMessageToWX.Req.WXSceneSession};
        for (int i = 0; i < 2; i++) {
            click(house, R.id.iv_share);
            Dialog share = ShadowDialog.getLatestDialog();
            assertTrue(share.isShowing());
            share.findViewById(buttons[i]).performClick();
            idle();
            assertFalse(share.isShowing());
            assertEquals(scenes[i], scene[0]);
        }
        house.wxApi = real;
        String[] targets = {"to_qzone", "to_fri"};
        int[] qq = {R.id.btn_kongjian, R.id.btn_qq_haoyou};
        for (int i = 0; i < 2; i++) {
            click(house, R.id.iv_share);
            ShadowDialog.getLatestDialog().findViewById(qq[i]).performClick();
            Intent opened = nextIntent(house);
            assertTrue(opened.getDataString(), opened.getDataString().startsWith("mqqapi://share/" + targets[i]));
            assertTrue(opened.getDataString().contains("sellId%3D" + house.sellId));
        }
    }
}
