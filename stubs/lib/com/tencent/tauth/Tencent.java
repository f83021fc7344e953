// Stand-in for the Tencent QQ SDK's Tencent (the real SDK can't be had here): shareToQzone opens QQ as the SDK does (an mqqapi://share/to_qzone view intent, see QQShare.open); no IUiListener is called.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class Tencent {
    private Tencent() {
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        activity.startActivity(com.tencent.connect.share.QQShare.open("to_qzone", params));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
