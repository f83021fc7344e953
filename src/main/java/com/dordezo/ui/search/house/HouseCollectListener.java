/*
 * Toggles the favourite state of a house on the house detail screen. Every tap is logged first.
 * Without a token, the login dialog opens with sellid and roomId under request code 1002. With a
 * token, it posts uid, token, sellId, roomId and any extra key-value pairs to unMark when the
 * house is collected, or to mark otherwise. The matching response handler then flips the collected
 * flag and the icon.
 */
package com.dordezo.ui.search.house;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.dordezo.user.FastAndLoginDialog;
import com.dordezo.utils.HttpHelper;
import com.dordezo.utils.StatisticsManager;
import com.loopj.android.http.RequestParams;

final class HouseCollectListener implements View.OnClickListener {

  final HouseInformation owner;

  HouseCollectListener(final HouseInformation owner) { this.owner = owner; }

  @Override
  public final void onClick(View v) {
    StatisticsManager.getInstance(owner);
    StatisticsManager.trackCollection();
    if (TextUtils.isEmpty(owner.globalApp.getToken())) {
      Intent intent = new Intent(owner, FastAndLoginDialog.class);
      intent.putExtra("sellid", owner.sellId);
      intent.putExtra("roomId", owner.roomId);
      owner.startActivityForResult(intent, 1002);
    } else if (owner.collected) {
      RequestParams requestParams = new RequestParams();
      requestParams.put("uid", owner.globalApp.getUid());
      requestParams.put("token", owner.globalApp.getToken());
      requestParams.put("sellId", owner.sellId);
      requestParams.put("roomId", owner.roomId);
      // Extras are added only when both arrays are non-null and non-empty. Each key pairs with the
      // value at the same index, so extraValues needs at least as many entries as extraKeys.
      if (owner.extraKeys != null && owner.extraKeys.length > 0 
          && owner.extraValues != null && owner.extraValues.length > 0) {
        int num = 0;
        while(num < owner.extraKeys.length) {
          requestParams.put(owner.extraKeys[num], owner.extraValues[num]);
          num++;
        }
      }
      HttpHelper.sendRequest("https://api.rental.example/find/unMark", 
          requestParams, new HouseUnmarkResponseHandler(this));
    } else {
      RequestParams requestParams = new RequestParams();
      requestParams.put("uid", owner.globalApp.getUid());
      requestParams.put("token", owner.globalApp.getToken());
      requestParams.put("sellId", owner.sellId);
      requestParams.put("roomId", owner.roomId);
      if (owner.extraKeys != null && owner.extraKeys.length > 0 
          && owner.extraValues != null && owner.extraValues.length > 0) {
        int num = 0;
        while(num < owner.extraKeys.length) {
          requestParams.put(owner.extraKeys[num], owner.extraValues[num]);
          num++;
        }
      }
      HttpHelper.sendRequest("https://api.rental.example/find/mark", 
          requestParams, new HouseMarkResponseHandler(this));
    }
  }
}
