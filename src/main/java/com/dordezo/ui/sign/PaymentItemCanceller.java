/*
 * Fires a POST that cancels one payment item for the signed-in user, using the uid and token held
 * by the application object. The caller gets no result back.
 */
package com.dordezo.ui.sign;

import android.app.Activity;

import com.dordezo.main.GlobalApplication;
import com.dordezo.utils.HttpHelper;
import com.loopj.android.http.RequestParams;

/**
 * The utility class cancelling a payment item.
 *
 */
public final class PaymentItemCanceller {
    /**
     * A null activity or a null item id returns before any request is built.
     */
    public static void cancelItem(final Activity activity, final String ptxItemId) {
        // Check the arguments. No-op if either argument is null.
        if (activity == null || ptxItemId == null) {
            return;
        }

        final GlobalApplication app = (GlobalApplication)activity.getApplication();

        final RequestParams params = new RequestParams();
        params.put("uid", app.getUid());
        params.put("token", app.getToken());
        params.put("ptxItemId", ptxItemId);
        HttpHelper.post("https://api.rentals.example/payment/CancelItem", params, new PaymentItemCancelHandler());
    }
}
