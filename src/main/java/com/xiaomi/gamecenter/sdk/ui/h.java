package com.xiaomi.gamecenter.sdk.ui;

import com.xiaomi.gamecenter.sdk.OnRealNameVerifyProcessListener;
import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;
import com.xiaomi.gamecenter.sdk.statistics.DataCollectFactory;
import com.xiaomi.gamecenter.sdk.statistics.OneTrackNumBean;
import com.xiaomi.gamecenter.sdk.verifyid.VerifyID;

/**
 * Completion handler for MiVerifyActivity. a() tracks 2028 and calls onFailure, b() tracks 2027
 * and calls onSuccess, on each listener from VerifyID.a().
 */
public class h implements com.xiaomi.gamecenter.sdk.web.d {

    public static ChangeQuickRedirect changeQuickRedirect;

    final MiVerifyActivity a;

    h(MiVerifyActivity activity) {
        this.a = activity;
    }

    @Override
    public void a() {
        if (PatchProxy.a(new Object[0], this, changeQuickRedirect, false, 1044, new Class[0],
                void.class).a) {
            return;
        }
        OneTrackNumBean trackNumBean = new OneTrackNumBean.Builder().num(2028).build();
        DataCollectFactory.getInstance().trackNum(trackNumBean);
        // When VerifyID.a() returns null, no listener is called, but the activity still finishes.
        if (VerifyID.a() != null) {
            for (OnRealNameVerifyProcessListener callback : VerifyID.a()) {
                // Null entries are skipped so the remaining listeners are still notified.
                if (callback != null) {
                    callback.onFailure();
                }
            }
            // Runs only after every listener has been called.
            VerifyID.b();
        }

        a.finish();
    }

    @Override
    public void b() {
        if (PatchProxy.a(new Object[0], this, changeQuickRedirect, false, 1045, new Class[0],
                void.class).a) {
            return;
        }
        // This runs before tracking and listener calls, a step the failure path does not have.
        MiVerifyActivity.fetchVerifyState(a);

        OneTrackNumBean trackNumBean = new OneTrackNumBean.Builder().num(2027).build();
        DataCollectFactory.getInstance().trackNum(trackNumBean);
        if (VerifyID.a() != null) {
            for (OnRealNameVerifyProcessListener callback : VerifyID.a()) {
                if (callback != null) {
                    callback.onSuccess();
                }
            }
            VerifyID.b();
        }
        a.finish();
    }
}
