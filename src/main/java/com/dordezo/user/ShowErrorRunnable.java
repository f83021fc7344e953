/*
 * Delayed task that shows the response's emsg in the Login screen's alertDialog; it calls
 * setMessage directly, without the builder() call the other login dialogs make.
 */
package com.dordezo.user;

import org.json.JSONObject;

final class ShowErrorRunnable implements Runnable {
   final LoginHandler parent;
   private final JSONObject json;

   ShowErrorRunnable(LoginHandler handler, JSONObject response) {
      this.parent = handler;
      this.json = response;
   }

   @Override
   public final void run() {
      this.parent.parent.login.alertDialog.setMessage(this.json.optString("emsg")).show();
   }
}
