/*
 * Opens ShowPaperImg from OwnerRentalInfo with the owner_rental flag, passing contractCode as
 * payNum and contractType as type_1.
 */
package com.dordezo.user;

import android.content.Intent;
import android.view.View;

import com.dordezo.utils.ShowPaperImg;

final class ShowRentalPaperClick implements View.OnClickListener {
   final OwnerRentalInfo parent;

   ShowRentalPaperClick(OwnerRentalInfo info) {
      this.parent = info;
   }

   @Override
   public final void onClick(View view) {
      Intent intent = new Intent();
      intent.putExtra("owner_rental", "owner_rental");
      intent.putExtra("payNum", this.parent.contractCode);
      intent.putExtra("type_1", this.parent.contractType);
      intent.setClass(this.parent, ShowPaperImg.class);
      // OwnerRentalInfo is not finished, so it stays beneath the new screen.
      this.parent.startActivity(intent);
   }
}
