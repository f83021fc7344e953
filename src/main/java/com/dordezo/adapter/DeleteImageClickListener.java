/*
 * Click handler for a housing row's delete control. It shows a blocking progress dialog, gathers
 * image ids and posts them with the user's uid and token to the delete endpoint. The reply goes to
 * DeleteImageResponseHandler, which receives the same dialog, holder and context.
 */
package com.dordezo.adapter;

import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.view.View;

import com.dordezo.main.GlobalApplication;
import com.dordezo.model.OptionItem;
import com.dordezo.utils.HttpHelper;
import com.dordezo.widgets.LoadingDialogFactory;
import com.loopj.android.http.RequestParams;

final class DeleteImageClickListener implements View.OnClickListener {

    final RentalManageAdapter parent;
    private final Context context;
    private final Cursor cursor;
    private final HousingViewHolder holder;

    DeleteImageClickListener(RentalManageAdapter adapter, Context context, Cursor cursor, HousingViewHolder holder) {
        this.parent = adapter;
        this.context = context;
        this.cursor = cursor;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {

        GlobalApplication app = (GlobalApplication) parent.activity.getApplication();
        final Dialog dialog = LoadingDialogFactory.showLoadingDialog(this.context, "正在删除...");
        // Not cancelable, so the user cannot dismiss it while the request runs.
        dialog.setCancelable(false);

        RequestParams params = new RequestParams();
        params.put("uid", app.getUid());
        params.put("token", app.getToken());

        // The cursor must already be on this row's record and must have an imgs column.
        String imgs = cursor.getString(cursor.getColumnIndex("imgs"));

        this.parent.dbHelper.parseImages(imgs);

        StringBuilder imgIds = new StringBuilder();
        // Non-empty labels in app.houseList are joined, each followed by a comma, so labels a,
        // empty and b give "a,b,".
        for (OptionItem oi: app.houseList) {
            if (!TextUtils.isEmpty(oi.label)) {
                imgIds.append(oi.label).append(",");
            }
        }
        // Clearing the shared list leaves it empty for its next use.
        app.houseList.clear();
        params.put("imgIds", imgIds.toString());

        HttpHelper.sendRequest("https://api.housing.example/sell/delImg", params, new DeleteImageResponseHandler(this, dialog, holder, context));
    }
}
