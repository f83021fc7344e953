/*
 * Handles the reply to an image delete request, showing the caller's progress dialog when the
 * request starts and dismissing it on every outcome. When ResponseChecker.isResponseError returns
 * true, the house record is removed locally using the id in the row's swipe layout tag. If that
 * removal works, the HousingManage screen reloads; otherwise, and on failures, only a toast is
 * shown.
 */
package com.dordezo.adapter;

import android.app.Dialog;
import android.content.Context;
import android.widget.Toast;

import com.dordezo.ui.rental.house.HousingManage;
import com.dordezo.utils.ResponseChecker;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

final class DeleteImageResponseHandler extends JsonHttpResponseHandler {

    final DeleteImageClickListener outer;
    private final Dialog dialog;
    private final HousingViewHolder holder;
    private final Context context;

    DeleteImageResponseHandler(DeleteImageClickListener deleteImageClickListener, Dialog dialog, HousingViewHolder holder, Context context) {
        this.outer = deleteImageClickListener;
        this.dialog = dialog;
        this.holder = holder;
        this.context = context;
    }

    @Override
    public final void onStart() {
        super.onStart();
        dialog.show();
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        // This overload receives failures whose body came as a plain string rather than JSON.
        super.onFailure(statusCode, headers, responseString, throwable);

        dialog.dismiss();
        Toast.makeText(context, "服务器未知错误", Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        dialog.dismiss();
        Toast.makeText(context, "网络不太给力", Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        dialog.dismiss();

        if (ResponseChecker.isResponseError(response)) { // 服务器处理成功

            // The row's swipe layout tag is taken as the id; a null tag becomes the string "null"
            // through the + "" below.
            String imgId = (String) holder.swipeLayout.getTag();
            boolean isSuccess = this.outer.parent.dbHelper.deleteHouse(imgId + "");
            if (isSuccess) {
                // On success the screen reloads, which requires parent.activity to be a
                // HousingManage or the cast fails.
                Toast.makeText(context, "删除成功！", Toast.LENGTH_LONG).show();
                ((HousingManage) this.outer.parent.activity).loadLocal();
            } else {
                Toast.makeText(context, "删除失败！", Toast.LENGTH_LONG).show();
            }
            this.dialog.dismiss();
        } else { // 服务器端处理失败

            dialog.dismiss();
            Toast.makeText(context, "网络错误", Toast.LENGTH_LONG).show();
        }
    }
}
