// Stand-in for the billing SDK, which cannot be had here. No payment service stands behind it, so
// every order is answered unpaid.
package com.xiaomi.hy.dj;

import android.app.Activity;

public class Billing {

    public static final int UNPAID = 4002;

    /** The billing that pays; this stand-in unless replaced. */
    public static Billing instance = new Billing();

    public static Billing getInstance() {
        return instance;
    }

    /** Pays order through a pay channel and tells callback the outcome. */
    public void pay(Activity activity, String order, String channel, PayResultCallback callback) {
        callback.onError(UNPAID, "未支付");
    }
}
