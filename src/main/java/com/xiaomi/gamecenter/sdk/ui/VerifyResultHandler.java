/*
 * Passes the result of MiVerifyActivity's verification page to the listeners held by VerifyID and
 * calls clearListeners after one pass. On success the activity's verify state is fetched before
 * tracking and notifying. In both paths the activity finishes last, and both bodies are skipped
 * when the PatchProxy result's flag is set.
 */
package com.xiaomi.gamecenter.sdk.ui;

import com.xiaomi.gamecenter.sdk.OnRealNameVerifyProcessListener;
import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;
import com.xiaomi.gamecenter.sdk.statistics.DataCollectFactory;
import com.xiaomi.gamecenter.sdk.statistics.OneTrackNumBean;
import com.xiaomi.gamecenter.sdk.verifyid.VerifyID;
import com.xiaomi.gamecenter.sdk.web.VerifyPageListener;

/**
 * Completion handler for MiVerifyActivity. onFailure() tracks 2028 and onSuccess() tracks 2027,
 * then each calls the same method on every listener from VerifyID.getListeners().
 */
public class VerifyResultHandler implements VerifyPageListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    final MiVerifyActivity activity;

    VerifyResultHandler(MiVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure() {
        if (PatchProxy.a(new Object[0], this, changeQuickRedirect, false, 1044, new Class[0],
                void.class).a) {
            return;
        }
        OneTrackNumBean trackNumBean = new OneTrackNumBean.Builder().num(2028).build();
        DataCollectFactory.getInstance().trackNum(trackNumBean);
        // When VerifyID.getListeners() returns null, no listener is called, but the activity still
        // finishes.
        if (VerifyID.getListeners() != null) {
            // Null entries in the list are skipped, so one missing listener does not stop the
            // others.
            for (OnRealNameVerifyProcessListener callback : VerifyID.getListeners()) {
                if (callback != null) {
                    callback.onFailure();
                }
            }
            // The list is cleared only when it was non-null.
            VerifyID.clearListeners();
        }

        activity.finish();
    }

    @Override
    public void onSuccess() {
        if (PatchProxy.a(new Object[0], this, changeQuickRedirect, false, 1045, new Class[0],
                void.class).a) {
            return;
        }
        // fetchVerifyState is started before any listener hears onSuccess.
        MiVerifyActivity.fetchVerifyState(activity);

        OneTrackNumBean trackNumBean = new OneTrackNumBean.Builder().num(2027).build();
        DataCollectFactory.getInstance().trackNum(trackNumBean);
        // This uses the same null check as onFailure. When the list is null, nothing is notified
        // or cleared, but the activity still finishes.
        if (VerifyID.getListeners() != null) {
            for (OnRealNameVerifyProcessListener callback : VerifyID.getListeners()) {
                if (callback != null) {
                    callback.onSuccess();
                }
            }
            VerifyID.clearListeners();
        }
        activity.finish();
    }
}
