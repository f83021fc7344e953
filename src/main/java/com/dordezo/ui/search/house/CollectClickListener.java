/*
 * Handles a tap on the seek-house screen. Without a token it opens the login screen with code 6
 * and the sell detail as a serializable houseInfo extra. Otherwise it asks the screen to check
 * whether the house can be rented.
 */
package com.dordezo.ui.search.house;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dordezo.user.Login;

final class CollectClickListener implements View.OnClickListener {

  final SeekHouseInformation owner;

  CollectClickListener(final SeekHouseInformation owner) {
    this.owner = owner; 
  }

  @Override
  public final void onClick(View v) {
    if (TextUtils.isEmpty(this.owner.app.getToken())) {
      Intent intent = new Intent(this.owner, Login.class);
      intent.putExtra("code", 6);
      Bundle bundle = new Bundle();
      bundle.putSerializable("houseInfo", this.owner.sellDetail);
      intent.putExtras(bundle);
      this.owner.startActivity(intent);
    } else {
      owner.checkCanRent();
    }
  }
}
