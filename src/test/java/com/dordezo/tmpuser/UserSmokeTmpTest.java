package com.dordezo.tmpuser;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import com.dordezo.fragment.*;
import com.dordezo.user.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserSmokeTmpTest {
    static void run(Class<? extends Activity> c, Intent i) {
        try {
            Activity a = Robolectric.buildActivity(c, i).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("OK " + c.getSimpleName());
        } catch (Throwable t) {
            System.out.println("FAIL " + c.getSimpleName() + " " + t);
            t.printStackTrace(System.out);
        }
    }
    @Test public void screens() {
        Intent phone = new Intent().putExtra("phone", "13800000000");
        run(Login.class, new Intent().putExtra("user_name", "13800000000"));
        run(FastLogin.class, new Intent().putExtra("user_name", "13800000000"));
        run(FastAndLoginDialog.class, new Intent());
        run(UserRegisterStep1.class, new Intent());
        run(UserRegisterStep2.class, phone);
        run(UserRegisterStep3.class, phone);
        run(UserForgetStep1.class, new Intent());
        run(UserForgetStep2.class, phone);
        run(UserForgetStep3.class, phone);
        run(ModifyPwd.class, new Intent());
        run(ModifyPwd.class, new Intent().putExtra("simple", "simple").putExtra("phone", "13800000000"));
        run(UserInfomation.class, new Intent());
        run(UserInfomationData.class, new Intent());
        run(OwnerRentalInfo.class, new Intent().putExtra("contract_code", "c1").putExtra("type", "rent"));
        run(SeekHouseCollect.class, new Intent());
    }
}
