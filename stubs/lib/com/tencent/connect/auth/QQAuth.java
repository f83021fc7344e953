// Stand-in for the Tencent QQ SDK's QQAuth (the real SDK can't be had here): gives a non-null, empty QQToken.
package com.tencent.connect.auth;

import android.content.Context;

public final class QQAuth {
    private final QQToken token = new QQToken();

    private QQAuth() {
    }

    public static QQAuth createInstance(String appId, Context context) {
        return new QQAuth();
    }

    public QQToken getQQToken() {
        return token;
    }
}
