/*
 * Checks what a landlord sees of a contract's tenant. The tenant applies for a contract on a
 * house, the landlord logs in, and OwnerRentalInfo opens with the contract code and the type
 * "rent". The screen shows the tenant's name, phone, sex and ID type, and the ID photo must
 * download both on the screen and again in the viewer.
 */
package com.dordezo.user;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.dordezo.JobTest;
import com.dordezo.main.R;
import com.dordezo.utils.ShowPaperImg;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class OwnerRentalInfoTest extends JobTest {

    @Test
    public void theLandlordSeesTheTenantsIdentityAndIdPhotoOfTheirContract() {
        String[] tenant = newTenant("13900000031", "rent2468x");
        String contract = stubCall("/contract/apply", null, "uid", tenant[0], "token", tenant[1],
                "house_sell_id", houses()[0], "room_id", "", "rentPeriod", "12").optString("contract_code");
        JSONObject profile = stubCall("/user/profile", null, "uid", tenant[0], "token", tenant[1]);

        logIn(LANDLORD, LANDLORD_PASSWORD);
        // as ui.sign.OpenOwnerRentalClickListener starts it
        OwnerRentalInfo info = start(OwnerRentalInfo.class, new Intent(RuntimeEnvironment.getApplication(),
                OwnerRentalInfo.class).putExtra("contract_code", contract).putExtra("type", "rent"));
        // The details arrive after start, so the test waits for the name and reads the other
        // fields once it shows.
        waitFor(() -> text(info, R.id.tv_owner_name).equals("李租客"));
        assertEquals("租客信息", text(info, R.id.tv_owner_title));
        assertEquals("13900000031", text(info, R.id.tv_owner_num));
        assertEquals("女", text(info, R.id.tv_owner_sex));
        assertEquals("身份证", text(info, R.id.tv_owner_type));

        String url = "http://api.house-rental.example/ids/" + profile.optString("certImg");
        waitFor(() -> ImageLoader.getInstance().getDiskCache().get(url) != null);
        // Emptying the cache after the screen's own download means the next wait can only pass if
        // the viewer fetches the photo itself.
        ImageLoader.getInstance().clearDiskCache();
        click(info, R.id.iv_owner_photo);
        follow(info, ShowPaperImg.class);
        waitFor(() -> ImageLoader.getInstance().getDiskCache().get(url) != null);
    }
}
