/*
 * JSON callback that opens the first signing step for the owning HouseInformation. It passes the
 * owner's houseInfo as a serializable extra, plus extraKeys and extraValues under "key" and
 * "value", and uses a left push transition.
 */
package com.dordezo.ui.search.house;

import android.content.Intent;
import android.os.Bundle;

import com.dordezo.main.R;
import com.dordezo.ui.sign.StepOneApplySigning;
import com.dordezo.utils.JsonCallback;

import org.json.JSONObject;

final class SigningCallback implements JsonCallback {
    final HouseInformation owner;

    SigningCallback(HouseInformation paramHouseInformation) {
        this.owner = paramHouseInformation;
    }

    @Override
    public final void handle(JSONObject paramJSONObject) {
        Intent startSign = new Intent(this.owner, StepOneApplySigning.class);
        Bundle bundleInfo = new Bundle();
        bundleInfo.putSerializable("houseInfo", this.owner.houseInfo);
        startSign.putExtras(bundleInfo);
        startSign.putExtra("key", this.owner.extraKeys);
        startSign.putExtra("value", this.owner.extraValues);
        this.owner.startActivity(startSign);
        this.owner.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
}
