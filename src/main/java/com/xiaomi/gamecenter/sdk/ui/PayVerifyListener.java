/*
 * PayListActivity.onCreate registers it when MiAntiSDK holds no info; VerifyResultHandler calls it
 * after the verify page answers.
 */
package com.xiaomi.gamecenter.sdk.ui;

import com.xiaomi.gamecenter.sdk.OnRealNameVerifyProcessListener;
import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;

/**
 * Verification listener for PayListActivity. Success continues through showPayList, and failure
 * reports code -1001.
 */
public class PayVerifyListener implements OnRealNameVerifyProcessListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    final PayListActivity activity;

    PayVerifyListener(PayListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void closeProgress() {
    }

    @Override
    public void onFailure() {
        if (PatchProxy.a(new Object[0], this, changeQuickRedirect, false, 1069, new Class[0],
                void.class).a) {
            return;
        }
        // Ends PayListActivity with -1001 and the not-passed message as its result.
        PayListActivity.payFailed(activity, -1001, "认证未通过");
    }

    @Override
    public void onSuccess() {
        if (PatchProxy.a(new Object[0], this, changeQuickRedirect, false, 1070, new Class[0],
                void.class).a) {
            return;
        }
        // Shows the pay list without rechecking MiAntiSDK; VerifyStateTask fetches the stored info
        // on its own thread, so that info may not be set yet.
        PayListActivity.showPayList(activity);
    }

}
