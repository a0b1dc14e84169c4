// Part of the stand-in for the billing SDK (see Billing).
package com.xiaomi.hy.dj;

public interface PayResultCallback {

    void onError(int errcode, String description);

    void onSuccess(String message);
}
