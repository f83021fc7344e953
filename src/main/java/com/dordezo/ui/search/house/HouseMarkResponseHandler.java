/*
 * Handles the reply to the mark request from HouseCollectListener. When
 * ResponseChecker.isResponseError returns true for the response, it sets collected, switches the
 * collect icon to the selected drawable, shows a toast and plays the scale animation on the icon.
 * Otherwise nothing changes.
 */
package com.dordezo.ui.search.house;

import android.widget.Toast;

import com.dordezo.main.R;
import com.dordezo.utils.ResponseChecker;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

final class HouseMarkResponseHandler extends JsonHttpResponseHandler {

  final HouseCollectListener owner;

  HouseMarkResponseHandler(final HouseCollectListener owner) { this.owner = owner; }

  @Override
  public final void onSuccess(int paramInt, Header[] paramArrayOfHeader, JSONObject response) {
    if (ResponseChecker.isResponseError(response)) {
      this.owner.owner.collected = true;
      owner.owner.collectImage.setBackgroundResource(R.drawable.icon_house_collect_select);
      Toast.makeText(this.owner.owner, "恭喜，收藏房源成功!", Toast.LENGTH_SHORT).show();
      HouseInformation.playScaleAnimation(owner.owner, owner.owner.collectImage, true);
    }
  }
}
