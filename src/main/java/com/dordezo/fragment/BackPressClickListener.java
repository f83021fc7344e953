/*
 * Handles a back tap on UserForgetStep3 by building and showing owner.dialog instead of leaving
 * the screen at once.
 */
package com.dordezo.fragment;

import android.view.View;

 final class BackPressClickListener
   implements View.OnClickListener
 {
   final UserForgetStep3 owner;

   BackPressClickListener(UserForgetStep3 parent)
   {
     this.owner = parent;
   }

   @Override
   public final void onClick(View view)
   {
     // Confirm routes to ConfirmExitClickListener, and Cancel gets a listener whose onClick does
     // nothing.
     this.owner.dialog.builder().setPositiveButton("确定", new ConfirmExitClickListener(this)).setNegativeButton("取消", new CancelClickListener(this)).setMsg("点击“返回”将退出找回密码，是否返回？").show();
   }
 }
