/*
 * Toggles the favourite state of a house on the seek-house screen. Without a token it shows a
 * login prompt wired to LoginRedirectListener and CancelListener. With a token it posts uid, token
 * and sellId to unMark when the house is collected, or to mark otherwise. The matching response
 * handler then updates the flag and button.
 */
package com.dordezo.ui.search.house;

import android.text.TextUtils;
import android.view.View;

import com.dordezo.utils.HttpHelper;
import com.dordezo.widgets.MAlertDialog;
import com.loopj.android.http.RequestParams;

final class CollectToggleListener implements View.OnClickListener {

  final SeekHouseInformation owner; 

  CollectToggleListener(SeekHouseInformation owner){ 
    this.owner = owner; 
  }

  @Override
  public final void onClick(View v) {
    if (TextUtils.isEmpty(owner.app.getToken())) {
      new MAlertDialog(this.owner).builder()
      .setPositiveButton("确定", new LoginRedirectListener(this))
      .setNegativeButton("取消", new CancelListener(this))
      .setMessage("没有登录，是否登录？").show();
    } else {
      // The collected flag picks the request, and only a response handler changes it, so a second
      // tap before the reply sends the same request again.
      if (this.owner.collected) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("uid", this.owner.app.getUid());
        requestParams.put("token", this.owner.app.getToken());
        requestParams.put("sellId", this.owner.sellId);
        HttpHelper.sendRequest("https://api.rental.example/find/unMark", requestParams, new UnmarkResponseHandler(this));
      } else {
        RequestParams requestParams = new RequestParams();
        requestParams.put("uid", this.owner.app.getUid());
        requestParams.put("token", this.owner.app.getToken());
        requestParams.put("sellId", this.owner.sellId);
        HttpHelper.sendRequest("https://api.rental.example/find/mark", requestParams, new MarkResponseHandler(this));
      }
    }
  }
}
