/*
 * Confirm-button handler of the login prompt. It opens the login screen with code 4 and the house
 * sellid, for a result under request code 1002.
 */
package com.dordezo.ui.search.house;

import android.content.Intent;
import android.view.View;

import com.dordezo.user.Login;

final class LoginRedirectListener implements View.OnClickListener {

  final CollectToggleListener owner;

  LoginRedirectListener(final CollectToggleListener owner) {
    this.owner = owner;
  }

  @Override
  public final void onClick(View v) {
    Intent intent2 = new Intent(this.owner.owner, Login.class);
    intent2.putExtra("code", 4);
    intent2.putExtra("sellid", this.owner.owner.sellId);
    this.owner.owner.startActivityForResult(intent2, 1002);
  }
}
