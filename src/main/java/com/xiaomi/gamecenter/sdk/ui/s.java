package com.xiaomi.gamecenter.sdk.ui;

import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;
import com.xiaomi.gamecenter.sdk.verifyid.PayLimitNoticeDialog;

/**
 * Dialog callback tied to a PayListActivity.a holder. onCancel() cancels with code 3106, and
 * onConfirm() acts only for payCode "4010".
 */
public class s implements PayLimitNoticeDialog.Callback {

    public static ChangeQuickRedirect changeQuickRedirect;

    final String a;
    final PayListActivity.a b;

    s(PayListActivity.a holder, String payCode) {
        this.b = holder;
        this.a = payCode;
    }

    @Override
    public void onCancel() {
        if (PatchProxy.a(new Object[0], this, changeQuickRedirect, false, 1087, new Class[0],
                void.class).a) {
            return;
        }
        PayListActivity.payFailed(b.activity, 3106, "取消支付");
    }

    @Override
    public void onConfirm() {
        if (PatchProxy.a(new Object[0], this, changeQuickRedirect, false, 1088, new Class[0],
                void.class).a) {
            return;
        }
        // For any other payCode, including null, onConfirm() does nothing.
        if ("4010".equals(a)) {
            PayListActivity.verifyForPayLimit(b.activity);
        }
    }

}
