// Stand-in for the Tencent QQ SDK's Tencent (the real SDK can't be had here): shareToQzone sends nothing and calls no IUiListener.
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
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
