/*
 * Countdown that locks UserForgetStep2's resendBtn while it runs and unlocks it at the end; the
 * duration and tick interval come from the caller.
 */
package com.dordezo.fragment;

import android.os.CountDownTimer;

import com.dordezo.main.R;

 final class CodeCountDownTimer extends CountDownTimer
 {
   final UserForgetStep2 owner;

   CodeCountDownTimer(UserForgetStep2 parent, long millisInFuture, long countDownInterval)
   {
     super(millisInFuture, countDownInterval);
     this.owner = parent;
   }

   @Override
   public final void onFinish()
   {
     this.owner.resendBtn.setBackground(this.owner.getResources().getDrawable(R.drawable.get_code_blue));
     this.owner.resendBtn.setText("获取验证码");
     this.owner.resendBtn.setTextSize(15.0F);
     // Restores the blue drawable, the original label and the 15sp size that onTick replaced, and
     // makes the button tappable again.
     this.owner.resendBtn.setClickable(true);
   }

   @Override
   public final void onTick(long millisUntilFinished)
   {
     this.owner.resendBtn.setBackground(this.owner.getResources().getDrawable(R.drawable.get_code));
     // Integer division gives whole seconds, so 59,800 ms left shows 59.
     this.owner.resendBtn.setText("重新获取(" + millisUntilFinished / 1000L + "秒)");
     this.owner.resendBtn.setTextSize(13.0F);
     this.owner.resendBtn.setClickable(false);
   }
 }
