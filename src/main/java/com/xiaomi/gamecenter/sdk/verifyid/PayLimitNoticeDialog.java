package com.xiaomi.gamecenter.sdk.verifyid;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Tells an unverified player that paying needs verification: cancel calls a(), confirm b().
 */
public class PayLimitNoticeDialog extends AlertDialog {

    public interface a {
        void a();

        void b();
    }

    public PayLimitNoticeDialog(Context context, a callback) {
        super(context);
        setMessage("根据防沉迷规定，完成实名认证后才能支付");
        setCancelable(false);
        setButton(BUTTON_NEGATIVE, "取消", (dialog, which) -> callback.a());
        setButton(BUTTON_POSITIVE, "去认证", (dialog, which) -> callback.b());
    }
}
