/*
 * Shows or hides ScrollTopAnimator's header from vertical finger movement over the list. startY
 * and lastY hold the gesture's reference points, and -1 means no gesture is active. onTouch always
 * returns false, so the list keeps receiving and scrolling on every event.
 */
package com.dordezo.ui.search.house;

import android.view.MotionEvent;
import android.view.View;

final class ListScrollTouchListener implements View.OnTouchListener {
   final ScrollTopAnimator owner;
   float startY;
   float lastY;
   int lastDelta;
   int delta;

   ListScrollTouchListener(ScrollTopAnimator owner) {
      this.owner = owner;
      this.startY = -1.0F;
      this.lastY = -1.0F;
      this.lastDelta = 0;
      this.delta = 0;
   }

   public final boolean onTouch(View view, MotionEvent event) {
      switch(event.getAction()) {
      // Actions 0, 1, 2 and 3 are MotionEvent DOWN, UP, MOVE and CANCEL; UP and CANCEL reset the
      // gesture.
      case 0:
         this.startY = event.getY();
         this.lastY = event.getY();
         this.delta = 0;
         break;
      case 1:
      case 3:
         this.delta = 0;
         this.lastY = -1.0F;
         this.startY = -1.0F;
         break;
      case 2:
         if(this.startY < 0.0F) {
            this.startY = event.getY();
         }

         if(this.owner.listView.getFirstVisiblePosition() > 0) {
            float y = event.getY();
            // Example: startY 100, y 60, maxOffset 30; the 40-pixel move exceeds it, delta is -40,
            // so showHeader runs and startY becomes 60 for the next step.
            if(Math.abs(y - this.startY) > this.owner.maxOffset) {
               this.lastY = y;
               this.delta = (int)(this.lastY - this.startY);
               if(this.lastDelta != this.delta) {
                  if(this.delta < 0) {
                     ScrollTopAnimator.showHeader(this.owner);
                  } else {
                     ScrollTopAnimator.hideHeader(this.owner);
                  }
               }

               this.startY = this.lastY;
            } else if(Math.abs(y - this.startY) > 10.0F && SearchStateHolder.value > 4) {
               this.lastY = y;
               this.delta = (int)(this.lastY - this.startY);
               if(this.lastDelta != this.delta) {
                  if(this.delta < 0) {
                     ScrollTopAnimator.showHeader(this.owner);
                  } else {
                     ScrollTopAnimator.hideHeader(this.owner);
                  }
               }

               this.startY = this.lastY;
            }
         }
      }

      return false;
   }
}
