/*
 * Handles the HTTP reply for deleting one picture on NewAddPicture. The progress dialog is shown
 * on start and dismissed in each overridden result callback, and failures only show a toast. When
 * ResponseChecker.isResponseError returns true, the entry at the stored position is removed from
 * houseList and the grid is rebuilt in delete mode.
 */
package com.dordezo.newcontract;

import android.app.Dialog;
import android.widget.Toast;

import com.dordezo.utils.ResponseChecker;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

final class PictureDeleteResponse extends JsonHttpResponseHandler {

    PictureDeleteResponse(NewAddPicture newaddpicture, Dialog dialog1,
            int i) {
        super();
        owner = newaddpicture;
        dialog = dialog1;
        // position is the houseList index captured when the request was made, and the removal
        // relies on it still pointing at that entry when the reply arrives.
        position = i;
    }

    @Override
    public final void onStart() {
        super.onStart();
        dialog.show();
    }

    @Override
    public final void onFailure(int i, Header aheader[], String s,
            Throwable throwable) {
        super.onFailure(i, aheader, s, throwable);
        dialog.dismiss();
        Toast.makeText(owner, "\u670D\u52A1\u5668\u672A\u77E5\u9519\u8BEF",
                Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onFailure(int i, Header aheader[],
            Throwable throwable, JSONObject jsonobject) {
        super.onFailure(i, aheader, throwable, jsonobject);
        dialog.dismiss();
        Toast.makeText(owner, "\u7F51\u7EDC\u4E0D\u592A\u7ED9\u529B",
                Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onSuccess(int i, Header aheader[], JSONObject jsonobject) {
        dialog.dismiss();
        boolean flag = ResponseChecker.isResponseError(jsonobject);
        if (flag) {
            owner.app.houseList.remove(position);
            Toast.makeText(owner, "\u5220\u9664\u6210\u529F",
                    Toast.LENGTH_LONG).show();
            // A new adapter is built instead of updating the old one, and delete mode is set again
            // so the grid stays in its editing state.
            owner.gridAdapter = new PictureGridAdapter(
                    owner, owner);
            owner.gridAdapter.setDeleteMode(true);
            owner.gridView.setAdapter(owner.gridAdapter);
            owner.refreshCover();
        } else {
            Toast.makeText(owner, "\u5220\u9664\u5931\u8D25",
                    Toast.LENGTH_LONG).show();
        }
    }

    final NewAddPicture owner;

    private final Dialog dialog;

    private final int position;
}
