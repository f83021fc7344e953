/*
 * Loads the tenant record for OwnerRentalInfo from the renter object, into the same text views the
 * owner handler uses. A loading dialog is shown in onStart and dismissed in every callback. Unlike
 * the owner handler, both failure variants always toast, and the title is not changed. Empty
 * fields become empty text, while cert type, education and job pick entries from option arrays by
 * number.
 */
package com.dordezo.user;

import android.text.TextUtils;
import android.widget.Toast;

import com.dordezo.widgets.LoadingDialogFactory;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

final class RenterInfoHandler extends com.loopj.android.http.JsonHttpResponseHandler {
   final OwnerRentalInfo parent;

   RenterInfoHandler(OwnerRentalInfo info) {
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
      Toast.makeText(this.parent, "服务器未知错误", Toast.LENGTH_LONG).show();
   }

   @Override
   public final void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
      this.parent.dialog.dismiss();
      Toast.makeText(this.parent, "网络不给力啊", Toast.LENGTH_LONG).show();
   }

   @Override
   public final void onSuccess(int statusCode, Header[] headers, JSONObject response) {
      super.onSuccess(statusCode, headers, response);
      this.parent.dialog.dismiss();
      if (response.optInt("code") == 0) {
         try {
            // Each getString below throws JSONException on a missing key, which stops the fill at
            // that field and leads to the toast in the catch.
            JSONObject renter = response.getJSONObject("renter");
            if (!TextUtils.isEmpty(renter.getString("mobile"))) {
               this.parent.numText.setText(renter.getString("mobile"));
            } else {
               this.parent.numText.setText("");
            }

            if (!TextUtils.isEmpty(renter.getString("name"))) {
               this.parent.nameText.setText(renter.getString("name"));
            } else {
               this.parent.nameText.setText("");
            }

            // Gender is matched only as the strings 1 and 2; any other non-empty value leaves
            // sexText unchanged.
            if (!TextUtils.isEmpty(renter.getString("gender"))) {
               if (renter.getString("gender").equals("1")) {
                  this.parent.sexText.setText(this.parent.sexOptions[1]);
               } else if (renter.getString("gender").equals("2")) {
                  this.parent.sexText.setText(this.parent.sexOptions[2]);
               }
            } else {
               this.parent.sexText.setText("");
            }

            if (!TextUtils.isEmpty(renter.getString("cert_type"))) {
               // A cert_type of "3" shows idTypes[3]; a non-numeric value falls back to index 0
               // through optInt.
               this.parent.typeText.setText(this.parent.idTypes[renter.optInt("cert_type")]);
            } else {
               this.parent.typeText.setText("");
            }

            if (!TextUtils.isEmpty(renter.getString("cert_num"))) {
               this.parent.numberText.setText(renter.getString("cert_num"));
            } else {
               this.parent.numberText.setText("");
            }

            if (!TextUtils.isEmpty(renter.getString("company"))) {
               this.parent.workText.setText(renter.getString("company"));
            } else {
               this.parent.workText.setText("");
            }

            if (!TextUtils.isEmpty(renter.getString("last_education"))) {
               this.parent.educationText.setText(this.parent.educationOptions[renter.optInt("last_education")]);
            } else {
               this.parent.educationText.setText("");
            }

            if (!TextUtils.isEmpty(renter.getString("jobs"))) {
               this.parent.prefText.setText(this.parent.industryOptions[renter.optInt("jobs")]);
            } else {
               this.parent.prefText.setText("");
            }

            if (!TextUtils.isEmpty(renter.getString("cert_snapshot_path"))) {
               // With an empty snapshot path no image load starts, and photoView keeps whatever it
               // showed before.
               this.parent.imageLoader.displayImage("http://api.house-rental.example/ids/" + renter.getString("cert_snapshot_path"), this.parent.photoView, this.parent.displayOptions);
            }
         } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(this.parent, "服务器未知错误", Toast.LENGTH_LONG).show();
         }
      } else {
         // When the code is not 0, the server's emsg text is toasted and the views keep their
         // contents.
         Toast.makeText(this.parent, response.optString("emsg"), Toast.LENGTH_LONG).show();
      }

   }
}
