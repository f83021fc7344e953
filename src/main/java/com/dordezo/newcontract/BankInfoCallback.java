/*
 * Fills the owning NewAddBank with the bank list from a JSON reply, then shows any card already
 * stored on the contract. The reply's docs array becomes two parallel arrays of codes and names,
 * and stored codes are looked up in them to find a bank name to display. Owner card fields are
 * applied first and second-bank fields after. When both are set, the second bank's title, number,
 * name and type id are the ones left on screen.
 */
package com.dordezo.newcontract;

import android.text.TextUtils;
import android.view.View;

import com.dordezo.utils.JsonCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class BankInfoCallback implements JsonCallback {

    BankInfoCallback(NewAddBank newaddbank) {
        owner = newaddbank;
    }

    @Override
    public final void handle(JSONObject jsonobject) {
        try {
            // getJSONArray throws if docs is absent, so in that case nothing on the owner changes.
            JSONArray jsonarray = jsonobject.getJSONArray("docs");
            // Both arrays are replaced at the reply's length, and index i in one always matches
            // index i in the other; optString stores an empty string for a missing key.
            owner.bankCodes = new String[jsonarray.length()];
            owner.bankNames = new String[jsonarray.length()];
            for (int i = 0; i < jsonarray.length(); i++) {
                JSONObject jsonobject1 = jsonarray.getJSONObject(i);
                owner.bankCodes[i] = jsonobject1.optString("ab");
                owner.bankNames[i] = jsonobject1.optString("name");
            }

            // Both the owner card code and the owner card number must be non-empty for this block
            // to touch the screen.
            if (!TextUtils.isEmpty(owner.app.contractInfo.ownerCardIssue)
                    && !TextUtils.isEmpty(owner.app.contractInfo.ownerCardNo)) {
                owner.titleText.setText("\u623F\u4E1C\u94F6\u884C\u5361");
                if (!TextUtils.isEmpty(owner.app.contractInfo.ownerCardNo))
                    owner.cardNumEdit.setText(owner.app.contractInfo.ownerCardNo);
                if (!TextUtils.isEmpty(owner.app.contractInfo.ownerCardIssue)) {
                    int j = -1;
                    // There is no break, so with duplicate codes the last match wins. With no
                    // match j stays -1 and 未设置 is shown.
                    for (int l = 0; l < owner.bankCodes.length; l++)
                        if (owner.app.contractInfo.ownerCardIssue.equals(owner.bankCodes[l]))
                            j = l;

                    owner.cardTypeText.setText(j >= 0 ? owner.bankNames[j] : "\u672A\u8BBE\u7F6E");
                    // bankTypeId takes the stored code even when no name matched it.
                    owner.bankTypeId = owner.app.contractInfo.ownerCardIssue;
                }
            }
            // The extra bank-name row is shown only when the contract already holds a bank name,
            // and it is hidden otherwise.
            if (!TextUtils.isEmpty(owner.app.contractInfo.bankName)) {
                owner.bankNameLayout.setVisibility(View.VISIBLE);
                owner.bankNameEdit.setText(owner.app.contractInfo.bankName);
            } else {
                owner.bankNameLayout.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(owner.app.contractInfo.secondBankCode)
                    && !TextUtils.isEmpty(owner.app.contractInfo.secondBankCardNumber)) {
                owner.titleText.setText("\u623F\u4E1C\u94F6\u884C\u5361");
                if (!TextUtils.isEmpty(owner.app.contractInfo.secondBankCardNumber))
                    owner.cardNumEdit.setText(owner.app.contractInfo.secondBankCardNumber);
                if (!TextUtils.isEmpty(owner.app.contractInfo.secondBankCode)) {
                    int k = -1;
                    // Same last-match search as above, here for the second bank code.
                    for (int i1 = 0; i1 < owner.bankCodes.length; i1++)
                        if (owner.app.contractInfo.secondBankCode.equals(owner.bankCodes[i1]))
                            k = i1;

                    owner.cardTypeText.setText(k >= 0 ? owner.bankNames[k] : "\u672A\u8BBE\u7F6E");
                    owner.bankTypeId = owner.app.contractInfo.secondBankCode;
                }
            }
        } catch (JSONException jsonexception) {
            // A parse failure partway through the loop leaves the arrays allocated, with null
            // entries from the failing index on.
            jsonexception.printStackTrace();
        }
    }

    final NewAddBank owner;
}
