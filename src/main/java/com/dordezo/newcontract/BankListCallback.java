/*
 * Turns a JSON bank list into a bottom-sheet dialog of bank names on the owning NewAddBank. The
 * docs array is copied into three parallel arrays (codes, names and is_require flags), which
 * BankItemClickListener later reads by the tapped position. Each successful call builds and shows
 * a new dialog and replaces the owner's bankList.
 */
package com.dordezo.newcontract;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dordezo.main.R;
import com.dordezo.utils.JsonCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class BankListCallback implements JsonCallback {

    BankListCallback(NewAddBank newaddbank) {
        owner = newaddbank;
    }

    @Override
    public final void handle(JSONObject jsonobject) {
        try {
            JSONArray jsonarray = jsonobject.getJSONArray("docs");
            owner.bankCodes = new String[jsonarray.length()];
            owner.bankNames = new String[jsonarray.length()];
            // optBoolean yields false when is_require is missing, so picking such a bank hides the
            // bank-name row and clears the stored name.
            owner.checkedFlags = new boolean[jsonarray.length()];
            for (int i = 0; i < jsonarray.length(); i++) {
                JSONObject jsonobject1 = jsonarray.getJSONObject(i);
                owner.bankCodes[i] = jsonobject1.optString("ab");
                owner.bankNames[i] = jsonobject1.optString("name");
                owner.checkedFlags[i] = jsonobject1.optBoolean("is_require");
            }

            // Bottom sheet listing the banks
            Dialog dialog = new Dialog(owner, R.style.ActionSheet2);
            LayoutInflater layoutinflater = (LayoutInflater) owner
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            LinearLayout linearlayout = (LinearLayout) layoutinflater.inflate(
                    R.layout.dialog_back, null);
            // A minimum width far beyond any screen makes the content take the full width the
            // dialog window allows.
            linearlayout.setMinimumWidth(10000);
            owner.bankList = (ListView) linearlayout
                    .findViewById(R.id.lv_back);
            // The adapter shows bankNames in order, so a row's position is the same index in
            // bankCodes and checkedFlags.
            ArrayAdapter arrayadapter = new ArrayAdapter<>(
                    owner, R.layout.dialog_back_text,
                    owner.bankNames);
            owner.bankList.setAdapter(arrayadapter);
            owner.bankList.setOnItemClickListener(new BankItemClickListener(
                    this, dialog));
            android.view.WindowManager.LayoutParams layoutparams = dialog
                    .getWindow().getAttributes();
            layoutparams.x = 0;
            layoutparams.y = -1000;
            // Gravity.BOTTOM anchors the sheet to the bottom edge.
            layoutparams.gravity = Gravity.BOTTOM;
            // Applies the edited attributes to the dialog window before it is shown.
            dialog.onWindowAttributesChanged(layoutparams);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setContentView(linearlayout);
            dialog.show();
        } catch (JSONException jsonexception) {
            // On a parse error no dialog is shown, and bankList keeps its previous value.
            jsonexception.printStackTrace();
        }
    }

    final NewAddBank owner;
}
