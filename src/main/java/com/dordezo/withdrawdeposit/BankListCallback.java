/*
 * Turns the bank-list response into three parallel arrays on AddBackCard (codes, names,
 * branch-required flags) and shows the names as a list in a dialog at the bottom of the window.
 * Picking a row is handled by BankItemClickListener, which reads the same arrays by index, so they
 * must keep equal lengths and the same order.
 */
package com.dordezo.withdrawdeposit;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dordezo.main.R;
import com.dordezo.utils.JsonCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class BankListCallback implements JsonCallback {
    final AddBackCard card;

    BankListCallback(AddBackCard addBackCard) {
        this.card = addBackCard;
    }

    @Override
    public final void handle(JSONObject obj) {
        JSONArray docs;
        try {
            docs = obj.getJSONArray("docs");
            // The arrays are replaced on every response, so the list mirrors the latest server
            // data; an empty docs array yields empty arrays and an empty list.
            card.bankIdItems = new String[docs.length()];
            card.bankNameItems = new String[docs.length()];
            card.checkedStates = new boolean[docs.length()];
            int j = 0;
            while (j < docs.length()) {
                JSONObject doc = docs.getJSONObject(j);
                card.bankIdItems[j] = doc.optString("ab");
                card.bankNameItems[j] = doc.optString("name");
                card.checkedStates[j] = doc.optBoolean("is_require");
                j++;
            }
            Dialog dialog = new Dialog(this.card, R.style.ActionSheet2);
            LinearLayout linearLayout = (LinearLayout) ((LayoutInflater) card.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_back, null);
            // A very large minimum width makes the content stretch to the full dialog width.
            linearLayout.setMinimumWidth(10000);
            card.branchListView = (ListView) linearLayout.findViewById(R.id.lv_back);
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this.card, R.layout.dialog_back_text, card.bankNameItems);
            card.branchListView.setAdapter(adapter);
            card.branchListView.setOnItemClickListener(new BankItemClickListener(this, dialog));

            Window window = dialog.getWindow();
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.x = 0;
            wl.y = -1000;
            wl.gravity = Gravity.BOTTOM;
            dialog.onWindowAttributesChanged(wl);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setContentView(linearLayout);
            dialog.show();
        } catch (JSONException e) {
            // A missing docs array or a non-object entry lands here before the dialog is shown,
            // and the arrays may be left partly filled.
            e.printStackTrace();
        }
    }
}
