// Stand-in for the Tencent QQ SDK's QQShare (the real SDK can't be had here): the share Bundle keys; shareToQQ opens QQ as the SDK does, with an mqqapi://share/to_fri view intent holding the title and target URL, and calls no listener.
package com.tencent.connect.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;

public class QQShare {
    public static final int SHARE_TO_QQ_TYPE_DEFAULT = 1;
    public static final String SHARE_TO_QQ_KEY_TYPE = "req_type";
    public static final String SHARE_TO_QQ_TITLE = "title";
    public static final String SHARE_TO_QQ_SUMMARY = "summary";
    public static final String SHARE_TO_QQ_TARGET_URL = "targetUrl";
    public static final String SHARE_TO_QQ_IMAGE_URL = "imageUrl";
    public static final String SHARE_TO_QQ_APP_NAME = "appName";
    public static final String SHARE_TO_QQ_EXT_INT = "cflag";

    public QQShare(Context context, QQToken token) {
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        activity.startActivity(open("to_fri", params));
    }

    /** The view intent that opens QQ's share screen (target to_fri or to_qzone). */
    public static Intent open(String target, Bundle params) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("mqqapi://share/" + target).buildUpon()
                .appendQueryParameter("title", params.getString(SHARE_TO_QQ_TITLE))
                .appendQueryParameter("url", params.getString(SHARE_TO_QQ_TARGET_URL)).build());
    }
}
