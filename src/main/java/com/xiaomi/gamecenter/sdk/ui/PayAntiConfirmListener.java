/*
 * Turns a view click into a confirm on the bound activity. The confirm is skipped when the
 * PatchProxy result's flag is set.
 */
package com.xiaomi.gamecenter.sdk.ui;

import android.view.View;

import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;

/**
 * Click listener bound to one MiPayAntiActivity. Each click goes to MiPayAntiActivity.confirm.
 */
public class PayAntiConfirmListener implements android.view.View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    final MiPayAntiActivity activity;

    PayAntiConfirmListener(MiPayAntiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.a(new Object[] { v }, this, changeQuickRedirect, false, 1013,
                new Class[] { View.class }, void.class).a) {
            return;
        }
        // The clicked view is not used. Only the activity captured at construction matters.
        MiPayAntiActivity.confirm(activity);
    }

}
