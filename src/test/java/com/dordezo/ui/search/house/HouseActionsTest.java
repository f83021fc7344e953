/*
 * Drives the house detail's action bar under Robolectric. A visitor's booking tap turns into a
 * login request, which logInBySms completes with the SMS code the server issued and then feeds
 * back through onActivityResult, before the booking and signing screens are checked for the
 * house's extras. The second test logs in as the landlord and checks the call prompt and the dial
 * intent. It then swaps the detail's WeChat API for one that records requests, so each share
 * button's effect can be counted.
 */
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

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** From the house detail: book a viewing, start signing, share and call. */
public class HouseActionsTest extends JobTest {

    /** Logs in a new tenant by SMS code in the login dialog the detail opened for this request. */
    static void logInBySms(HouseInformation house, int requestCode, String phone) {
        // Takes the login request the detail launched for a result; the request code must match
        // the caller's so that replaying the result reaches the right branch.
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = shadowOf(house).getNextStartedActivityForResult();
        assertEquals(requestCode, asked.requestCode);
        // Also removes the same launch from Robolectric's plain started-activity queue, so a later
        // nextIntent(house) sees the next screen, not this login dialog.
        shadowOf(house).getNextStartedActivity();
        FastAndLoginDialog login = start(FastAndLoginDialog.class, asked.intent);
        Dialog form = ShadowDialog.getLatestDialog();
        ((TextView) form.findViewById(R.id.et_login_dialog_tel)).setText(phone);
        form.findViewById(R.id.bt_login_dialog_get_code).performClick();
        // The code exists only after the get-code click has reached the server, so the test polls
        // until one is recorded for this phone.
        waitFor(() -> StubServer.smsCode(phone) != null);
        ((TextView) form.findViewById(R.id.et_login_dialog_code)).setText(StubServer.smsCode(phone));
        form.findViewById(R.id.bt_login_dialog_login).performClick();
        // The dialog finishes itself once login succeeds; waiting for that ensures its result code
        // and intent are set before they are read below.
        waitFor(login::isFinishing);
        // Robolectric delivers no results between activities, so the dialog's result is handed to
        // the detail by hand, which lets the detail go on to the action that asked for the login.
        house.onActivityResult(requestCode, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
    }

    @Test
    public void aVisitorLogsInThenBooksAViewingAndStartsSigning() {
        HouseInformation house = HouseDetailTest.openFromHome();
        click(house, R.id.ll_appointment);
        // 1004 is the request code the detail uses when booking needs a login; the check inside
        // logInBySms fails if the detail used another.
        logInBySms(house, 1004, "13900000001");
        Intent booking = nextIntent(house);
        assertEquals(AppointmentShowHouse.class.getName(), booking.getComponent().getClassName());
        assertEquals(house.sellId, booking.getStringExtra("sellid"));
        // Booking gets price and rent type as separate string extras taken from the house the
        // detail shows.
        assertEquals("4500", booking.getStringExtra("price"));
        assertEquals("整租", booking.getStringExtra("rentType"));
        start(AppointmentShowHouse.class, booking);

        // The signing tap comes right after the booking tap on the same detail, so the recorded
        // last click is cleared first.
        forgetLastClick();
        click(house, R.id.ll_sign);
        StepOneApplySigning sign = follow(house, StepOneApplySigning.class);
        // Signing gets the whole house as one serializable HouseInfo, not the separate extras that
        // booking gets.
        HouseInfo info = (HouseInfo) sign.getIntent().getSerializableExtra("houseInfo");
        assertEquals(house.sellId, info.sellId);
        assertEquals("4500", info.price);
    }

    @Test
    public void theContactIsCalledAndTheHouseSharedToEachTarget() {
        // Logged in as the landlord, the call and share actions run without the login detour that
        // a visitor gets.
        MainFrameLayout main = logIn(LANDLORD, LANDLORD_PASSWORD);
        HouseInformation house = HouseDetailTest.openFromHome(main);
        forgetLastClick();
        click(house, R.id.ll_callPhone);
        // The confirm prompt names the number it will dial, which for the seed house is the
        // landlord's own account.
        assertEquals("现在就打电话看房：" + LANDLORD,
                ((TextView) house.dialog.findViewById(R.id.dialog_text)).getText().toString());
        house.dialog.findViewById(R.id.dialog_ok).performClick();
        Intent call = nextIntent(house);
        // ACTION_CALL rather than ACTION_DIAL: confirming places the call directly.
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + LANDLORD, call.getDataString());

        java.util.List<SendMessageToWX.Req> sent = new java.util.ArrayList<>();
        // Swaps in an API that adds each sent request to the list, so shares are counted without
        // the WeChat app.
        house.wxApi = weChatKeeping(sent);
        // WeChat moments, WeChat, then Qzone and QQ (their stand-ins send nothing)
        int[] buttons = {R.id.btn_pengyouquan, R.id.btn_weixin, R.id.btn_kongjian, R.id.btn_qq_haoyou};
        // The share dialog is reopened for each target because choosing any target dismisses it.
        for (int button : buttons) {
            click(house, R.id.iv_share);
            Dialog share = ShadowDialog.getLatestDialog();
            assertTrue(share.isShowing());
            share.findViewById(button).performClick();
            idle();
            assertFalse(share.isShowing());
        }
        // The order follows the button array: moments uses the timeline scene and the chat button
        // the session scene. A size of 2 shows that the last two buttons sent no WeChat request.
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, sent.get(0).scene);
        assertEquals(SendMessageToWX.Req.WXSceneSession, sent.get(1).scene);
        assertEquals(2, sent.size());
    }
}
