// Stand-in for the UnionPay SDK's PayActivity (the real SDK can't be had here): an empty Activity; the app only names its class.
package com.unionpay.uppay;

import android.app.Activity;

public class PayActivity extends Activity {
}
