/*
 * Ends PayListActivity after a real-name verification step that started during payment. Failure
 * and success both finish the activity without a transition animation and report the payment as
 * failed. The report uses code -1001 and a message asking the user to place the order again.
 * closeProgress does nothing.
 */
package com.xiaomi.gamecenter.sdk.ui;

import com.xiaomi.gamecenter.sdk.OnRealNameVerifyProcessListener;
import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;

public class PayLimitVerifyListener implements OnRealNameVerifyProcessListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    final PayListActivity activity;

    PayLimitVerifyListener(PayListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void closeProgress() {
    }

    @Override
    public void onFailure() {
        if (PatchProxy.a(new Object[0], this, changeQuickRedirect, false, 1080, new Class[0],
                void.class).a) {
            return;
        }
        activity.finish();
        // Passing 0 for both animations right after finish makes the activity close with no
        // transition.
        activity.overridePendingTransition(0, 0);
        PayListActivity.payFailed(activity, -1001, "请重新发起订单");
    }

    @Override
    public void onSuccess() {
        if (PatchProxy.a(new Object[0], this, changeQuickRedirect, false, 1081, new Class[0],
                void.class).a) {
            return;
        }
        activity.finish();
        activity.overridePendingTransition(0, 0);
        // Success does not resume the order. The caller still gets -1001 and has to start a new
        // payment.
        PayListActivity.payFailed(activity, -1001, "请重新发起订单");
    }

}
