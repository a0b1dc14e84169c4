/*
 * Receives the result of a payment started from PayListActivity. It records one EVENT_PAY tracking
 * number per outcome and then passes the outcome to the activity's static payFailed or
 * paySucceeded methods. Each callback first calls PatchProxy and returns without doing anything
 * when the result's flag is set.
 */
package com.xiaomi.gamecenter.sdk.ui;

import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;
import com.xiaomi.gamecenter.sdk.statistics.DataCollectFactory;
import com.xiaomi.gamecenter.sdk.statistics.OneTrackNumBean;
import com.xiaomi.hy.dj.PayResultCallback;

public class AlipayResultCallback implements PayResultCallback {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * This is the activity that receives the result. It is fixed at construction.
     */
    final PayListActivity activity;

    AlipayResultCallback(PayListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int errcode, String description) {
        if (PatchProxy.a(new Object[] { errcode, description }, this, changeQuickRedirect, false,
                1071, new Class[] { Integer.TYPE, String.class }, void.class).a) {
            return;
        }
        // Error 185 is counted under its own number, 3085, and every other code under 3084. In
        // both cases the original code and description are then passed to payFailed unchanged.
        if (errcode == 185) {
            OneTrackNumBean trackNumBean = new OneTrackNumBean.Builder().num(3085)
                    .eventType("EVENT_PAY").build();
            DataCollectFactory.getInstance().trackNum(trackNumBean);
        } else {
            OneTrackNumBean trackNumBean = new OneTrackNumBean.Builder().num(3084)
                    .eventType("EVENT_PAY").build();
            DataCollectFactory.getInstance().trackNum(trackNumBean);
        }
        PayListActivity.payFailed(activity, errcode, description);
    }

    @Override
    public void onSuccess(String message) {
        if (PatchProxy.a(new Object[] { message }, this, changeQuickRedirect, false, 1072,
                new Class[] { String.class }, void.class).a) {
            return;
        }
        // The success is tracked as 3083 before paySucceeded is called.
        OneTrackNumBean trackNumBean = new OneTrackNumBean.Builder().num(3083)
                .eventType("EVENT_PAY").build();
        DataCollectFactory.getInstance().trackNum(trackNumBean);
        PayListActivity.paySucceeded(activity, message);
    }

}
