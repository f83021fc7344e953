/*
 * Handles the call tap on the house detail screen and does nothing when PayUtils.isRapidClick()
 * returns true. Otherwise it logs a phone event by source screen. A logged-in user gets a custom
 * dialog showing the footer phone number, whose cancel and OK buttons dismiss it through
 * DialogDismissListener or dial through DialPhoneListener. A user without a token is sent to the
 * login dialog.
 */
package com.dordezo.ui.search.house;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dordezo.main.R;
import com.dordezo.user.FastAndLoginDialog;
import com.dordezo.utils.PayUtils;
import com.dordezo.utils.StatisticsManager;

final class CallPhoneClickListener implements View.OnClickListener {

  final HouseInformation owner;

  CallPhoneClickListener(final HouseInformation owner) { this.owner = owner; }

  @Override
  public void onClick(View v) {
    if (!PayUtils.isRapidClick()) { 

      if(owner.fromType.equals("MainFrameLayout")){
        StatisticsManager.getInstance(owner);
        StatisticsManager.trackRecommendedPhone();

      }else if(owner.fromType.equals("SearchResultManage")){
        StatisticsManager.getInstance(owner);
        StatisticsManager.trackSearchPhone();
      }
      if (!TextUtils.isEmpty(owner.globalApp.getToken())) {
        RelativeLayout linearLayout = (RelativeLayout)
            LayoutInflater.from(owner).inflate(R.layout.dialog_call_phone, null);
        // With an empty phone number, the layout's own dialog_text is left unchanged.
        if (!TextUtils.isEmpty(owner.houseDetail.footer.phoneNum)) {
          ((TextView)linearLayout.findViewById(R.id.dialog_text))
          .setText("现在就打电话看房：" + owner.houseDetail.footer.phoneNum);
        }
        // The dialog is stored on the activity so that DialogDismissListener can dismiss it later;
        // its content view is set only after show().
        owner.dialog = new AlertDialog.Builder(owner).create();
        owner.dialog.setCanceledOnTouchOutside(true);
        owner.dialog.show();
        owner.dialog.getWindow().setContentView(linearLayout);
        TextView cancel = (TextView) linearLayout.findViewById(R.id.dialog_cancel);
        TextView ok = (TextView) linearLayout.findViewById(R.id.dialog_ok);
        cancel.setOnClickListener(new DialogDismissListener(this));
        ok.setOnClickListener(new DialPhoneListener(this));
      } else {
        Intent intent = new Intent(owner, FastAndLoginDialog.class);
        owner.startActivity(intent);
      }
    }
  }
}
