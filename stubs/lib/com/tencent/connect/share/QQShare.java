// Stand-in for the Tencent QQ SDK's QQShare (the real SDK can't be had here): the share Bundle keys; shareToQQ sends nothing and calls no listener.
package com.tencent.connect.share;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;

public class QQShare {
    public static final int SHARE_TO_QQ_TYPE_DEFAULT = 1;
    public static final String SHARE_TO_QQ_KEY_TYPE = "SHARE_TO_QQ_KEY_TYPE";
    public static final String SHARE_TO_QQ_TITLE = "SHARE_TO_QQ_TITLE";
    public static final String SHARE_TO_QQ_SUMMARY = "SHARE_TO_QQ_SUMMARY";
    public static final String SHARE_TO_QQ_TARGET_URL = "SHARE_TO_QQ_TARGET_URL";
    public static final String SHARE_TO_QQ_IMAGE_URL = "SHARE_TO_QQ_IMAGE_URL";
    public static final String SHARE_TO_QQ_APP_NAME = "SHARE_TO_QQ_APP_NAME";
    public static final String SHARE_TO_QQ_EXT_INT = "SHARE_TO_QQ_EXT_INT";

    public QQShare(Context context, QQToken token) {
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
    }
}
