/*
 * Handles the reply to the unMark request from CollectToggleListener. When
 * ResponseChecker.isResponseError returns true, it clears collected, restores the plain collect
 * drawable on the button and shows a toast. Other replies change nothing.
 */
package com.dordezo.ui.search.house;

import android.widget.Toast;

import com.dordezo.main.R;
import com.dordezo.utils.ResponseChecker;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

final class UnmarkResponseHandler extends JsonHttpResponseHandler {

  final CollectToggleListener owner;

  UnmarkResponseHandler(CollectToggleListener owner) { this.owner = owner; }

  @Override
  public final void onSuccess(int paramInt, Header[] paramArrayOfHeader, JSONObject response) {
    if (ResponseChecker.isResponseError(response)) {
      this.owner.owner.collected = false;
      this.owner.owner.collectButton.setBackgroundResource(R.drawable.icon_house_collect);
      Toast.makeText(this.owner.owner, "取消房源收藏!", Toast.LENGTH_SHORT).show();
    }
  }
}
