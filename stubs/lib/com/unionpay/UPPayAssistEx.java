// Stand-in for the UnionPay SDK's UPPayAssistEx (the real SDK can't be had here): startPayByJAR does nothing, so no payment starts and no pay_result comes back (unpaid).
package com.unionpay;

import android.app.Activity;

public final class UPPayAssistEx {
    private UPPayAssistEx() {
    }

    public static void startPayByJAR(Activity activity, Class<?> payActivity, String spId, String sysProvider, String orderInfo, String mode) {
    }
}
