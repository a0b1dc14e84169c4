/*
 * Receives the pay limit dialog's buttons and acts on the PayListActivity held by the notice:
 * cancel fails the payment, confirm starts a new verification.
 */
package com.xiaomi.gamecenter.sdk.ui;

import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;
import com.xiaomi.gamecenter.sdk.verifyid.PayLimitNoticeDialog;

/**
 * Dialog callback tied to a PayListActivity.PayLimitNotice. onCancel() cancels with code 3106, and
 * onConfirm() acts only for payCode "4010".
 */
public class PayLimitNoticeCallback implements PayLimitNoticeDialog.Callback {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * PayListActivity passes "4010" when the player's info exists but is unverified.
     */
    final String payCode;
    final PayListActivity.PayLimitNotice notice;

    PayLimitNoticeCallback(PayListActivity.PayLimitNotice notice, String payCode) {
        this.notice = notice;
        this.payCode = payCode;
    }

    @Override
    public void onCancel() {
        if (PatchProxy.a(new Object[0], this, changeQuickRedirect, false, 1087, new Class[0],
                void.class).a) {
            return;
        }
        // Ends PayListActivity with result code 3106 and the cancel message, so the caller sees a
        // cancelled payment.
        PayListActivity.payFailed(notice.activity, 3106, "取消支付");
    }

    @Override
    public void onConfirm() {
        if (PatchProxy.a(new Object[0], this, changeQuickRedirect, false, 1088, new Class[0],
                void.class).a) {
            return;
        }
        // For any other payCode, including null, onConfirm() does nothing.
        if ("4010".equals(payCode)) {
            // Registers a PayLimitVerifyListener and opens MiVerifyActivity; either verification
            // outcome then ends the activity with -1001.
            PayListActivity.verifyForPayLimit(notice.activity);
        }
    }

}
