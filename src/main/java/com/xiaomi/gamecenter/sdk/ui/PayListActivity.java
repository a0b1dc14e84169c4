/*
 * Decides at creation, from the info MiAntiSDK holds, whether to verify the player first, show the
 * pay limit notice, or go straight to the pay list. Verification runs in MiVerifyActivity, whose
 * outcome comes back through the listener registered with VerifyID; pay results come back through
 * the pay callbacks. Every path ends in finishWith. The static helpers let those listeners and
 * callbacks, each holding this activity, act on it.
 */
package com.xiaomi.gamecenter.sdk.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xiaomi.gamecenter.sdk.OnRealNameVerifyProcessListener;
import com.xiaomi.gamecenter.sdk.anti.MiAntiSDK;
import com.xiaomi.gamecenter.sdk.anti.bean.UserInfo;
import com.xiaomi.gamecenter.sdk.verifyid.PayLimitNoticeDialog;
import com.xiaomi.gamecenter.sdk.verifyid.VerifyID;
import com.xiaomi.hy.dj.Billing;

/**
 * Pays the Intent's order ("order"), for the player its extras name (as MiVerifyActivity reads
 * them). The result goes back as the activity's result: RESULT_OK or an error code, with "message".
 */
public class PayListActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UserInfo antiInfo = MiAntiSDK.getAntiInfo();
        // No info means the player was never checked; PayVerifyListener shows the pay list on
        // success.
        if (antiInfo == null) {
            verify(new PayVerifyListener(this));
        } else if (!antiInfo.verified) {
            // Info exists but the server marked the player unverified, so the notice appears; its
            // confirm leads to a new verification.
            new PayLimitNotice(this).show("4010");
        } else {
            showPayList(this);
        }
    }

    private void verify(OnRealNameVerifyProcessListener listener) {
        // The listener is registered before MiVerifyActivity starts, so it is in place when the
        // verify page reports a result.
        VerifyID.addListener(listener);
        // putExtras copies this Intent's extras, so session, uid, openId and accountType reach
        // MiVerifyActivity unchanged.
        startActivity(new Intent(this, MiVerifyActivity.class).putExtras(getIntent()));
    }

    private void finishWith(int code, String message) {
        // The message travels in the result Intent's "message" extra; code is RESULT_OK (-1) on
        // success, otherwise the error code passed in, such as 3106 or -1001.
        setResult(code, new Intent().putExtra("message", message));
        finish();
    }

    /** Shows the pay list: a button for each pay channel. */
    static void showPayList(PayListActivity activity) {
        String order = activity.getIntent().getStringExtra("order");
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(activity);
        title.setText("订单 " + order);
        list.addView(title);
        Button alipay = new Button(activity);
        alipay.setText("支付宝");
        // Each click makes a new callback bound to this activity, which finishes it with the pay
        // result.
        alipay.setOnClickListener(v -> Billing.getInstance().pay(activity, order, "alipay",
                new AlipayResultCallback(activity)));
        list.addView(alipay);
        Button wxpay = new Button(activity);
        wxpay.setText("微信支付");
        wxpay.setOnClickListener(v -> Billing.getInstance().pay(activity, order, "wxpay",
                new WxpayResultCallback(activity)));
        list.addView(wxpay);
        activity.setContentView(list);
    }

    static void payFailed(PayListActivity activity, int code, String message) {
        activity.finishWith(code, message);
    }

    static void paySucceeded(PayListActivity activity, String message) {
        activity.finishWith(RESULT_OK, message);
    }

    static void verifyForPayLimit(PayListActivity activity) {
        activity.verify(new PayLimitVerifyListener(activity));
    }

    /** Shows the pay limit notice for a pay code. */
    static class PayLimitNotice {

        final PayListActivity activity;

        PayLimitNotice(PayListActivity activity) {
            this.activity = activity;
        }

        void show(String payCode) {
            new PayLimitNoticeDialog(activity, new PayLimitNoticeCallback(this, payCode)).show();
        }
    }
}
