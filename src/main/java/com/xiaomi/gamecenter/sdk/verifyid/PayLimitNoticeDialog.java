package com.xiaomi.gamecenter.sdk.verifyid;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Tells an unverified player that paying needs verification: cancel calls onCancel(), confirm
 * onConfirm().
 */
public class PayLimitNoticeDialog extends AlertDialog {

    public interface Callback {
        void onCancel();

        void onConfirm();
    }

    public PayLimitNoticeDialog(Context context, Callback callback) {
        super(context);
        setMessage("根据防沉迷规定，完成实名认证后才能支付");
        setCancelable(false);
        setButton(BUTTON_NEGATIVE, "取消", (dialog, which) -> callback.onCancel());
        setButton(BUTTON_POSITIVE, "去认证", (dialog, which) -> callback.onConfirm());
    }
}
