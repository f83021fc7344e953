/*
 * Callback that ignores the JSON reply and starts a 60-second countdown, ticking each second, on
 * UserForgetStep2's resendBtn.
 */
package com.dordezo.fragment;

import com.dordezo.utils.JsonCallback;

import org.json.JSONObject;

 final class SendCodeCallback
   implements JsonCallback
 {
   final UserForgetStep2 owner;

   SendCodeCallback(UserForgetStep2 parent)
   {
     this.owner = parent;
   }

   @Override
   public final void handle(JSONObject json)
   {
     new SendCodeCountDownTimer(this, 60000L, 1000L).start();
   }
 }
