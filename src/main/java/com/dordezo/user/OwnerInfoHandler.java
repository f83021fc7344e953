/*
 * Loads the landlord record for OwnerRentalInfo and fills its text views. onStart shows a loading
 * dialog, and each failure and success callback dismisses it. When the code is 0, it reads the
 * owner object field by field. Each view gets the raw value, an option-array entry picked by the
 * numeric value, or an empty string when the field is empty. When the code is not 0, it toasts
 * emsg instead.
 */
package com.dordezo.user;

import android.text.TextUtils;
import android.widget.Toast;

import com.dordezo.widgets.LoadingDialogFactory;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

final class OwnerInfoHandler extends com.loopj.android.http.JsonHttpResponseHandler {
   final OwnerRentalInfo parent;

   OwnerInfoHandler(OwnerRentalInfo info) {
      this.parent = info;
   }

   @Override
   public final void onStart() {
      super.onStart();
      this.parent.dialog = LoadingDialogFactory.showLoadingDialog(this.parent, "获取中...");
      this.parent.dialog.show();
   }

   @Override
   public final void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
      super.onFailure(statusCode, headers, responseString, throwable);
      this.parent.dialog.dismiss();
      // The toast appears only when statusCode is 0; other failure statuses close the dialog
      // without a message.
      if (statusCode == 0) {
         Toast.makeText(this.parent, "服务器未知错误", Toast.LENGTH_LONG).show();
      }

   }

   @Override
   public final void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
      this.parent.dialog.dismiss();
      if (statusCode == 0) {
         Toast.makeText(this.parent, "网络不给力啊", Toast.LENGTH_LONG).show();
      }

   }

   @Override
   public final void onSuccess(int statusCode, Header[] headers, JSONObject response) {
      super.onSuccess(statusCode, headers, response);
      this.parent.dialog.dismiss();
      if (response.optInt("code") != 0) {
         Toast.makeText(this.parent, response.optString("emsg"), Toast.LENGTH_LONG).show();
      } else {
         try {
            // getJSONObject and each getString throw JSONException when a key is missing, which
            // jumps to the catch and leaves the views not yet reached as they were.
            JSONObject owner = response.getJSONObject("owner");
            // Only this handler sets the title; RenterInfoHandler leaves it unchanged.
            this.parent.titleText.setText("房东信息");
            if (!TextUtils.isEmpty(owner.getString("mobile"))) {
               this.parent.numText.setText(owner.getString("mobile"));
            } else {
               this.parent.numText.setText("");
            }

            if (!TextUtils.isEmpty(owner.getString("name"))) {
               this.parent.nameText.setText(owner.getString("name"));
            } else {
               this.parent.nameText.setText("");
            }

            if (!TextUtils.isEmpty(owner.getString("gender"))) {
               // The numeric string indexes the option array: gender "2" shows sexOptions[2], and
               // a non-numeric value makes optInt return 0.
               this.parent.sexText.setText(this.parent.sexOptions[owner.optInt("gender")]);
            } else {
               this.parent.sexText.setText("");
            }

            if (!TextUtils.isEmpty(owner.getString("cert_type"))) {
               this.parent.typeText.setText(this.parent.idTypes[owner.optInt("cert_type")]);
            } else {
               this.parent.typeText.setText("");
            }

            if (!TextUtils.isEmpty(owner.getString("cert_num"))) {
               this.parent.numberText.setText(owner.getString("cert_num"));
            } else {
               this.parent.numberText.setText("");
            }

            if (!TextUtils.isEmpty(owner.getString("company"))) {
               this.parent.workText.setText(owner.getString("company"));
            } else {
               this.parent.workText.setText("");
            }

            if (!TextUtils.isEmpty(owner.getString("last_education"))) {
               this.parent.educationText.setText(this.parent.educationOptions[owner.optInt("last_education")]);
            } else {
               this.parent.educationText.setText("");
            }

            if (!TextUtils.isEmpty(owner.getString("jobs"))) {
               this.parent.prefText.setText(this.parent.industryOptions[owner.optInt("jobs")]);
            } else {
               this.parent.prefText.setText("");
            }

            if (!TextUtils.isEmpty(owner.getString("cert_snapshot_path"))) {
               // The snapshot path is appended to a fixed image base address; with an empty path
               // no load starts, and photoView keeps its current image.
               this.parent.imageLoader.displayImage("http://api.house-rental.example/ids/" + owner.getString("cert_snapshot_path"), this.parent.photoView, this.parent.displayOptions);
            }
         } catch (JSONException e) {
            e.printStackTrace();
            // Views filled before the missing key keep their new text.
            Toast.makeText(this.parent, "服务器未知错误", Toast.LENGTH_LONG).show();
         }
      }

   }
}
