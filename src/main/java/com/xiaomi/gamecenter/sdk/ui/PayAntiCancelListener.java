/*
 * Turns a view click into a cancel on the bound activity. The cancel is skipped when the
 * PatchProxy result's flag is set.
 */
package com.xiaomi.gamecenter.sdk.ui;

import android.view.View;

import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;

/**
 * Click listener bound to one MiPayAntiActivity. Each click goes to MiPayAntiActivity.cancel.
 */
public class PayAntiCancelListener implements android.view.View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    final MiPayAntiActivity activity;

    PayAntiCancelListener(MiPayAntiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.a(new Object[] { v }, this, changeQuickRedirect, false, 1014,
                new Class[] { View.class }, void.class).a) {
            return;
        }
        // The clicked view is not used. Only the activity captured at construction matters.
        MiPayAntiActivity.cancel(activity);
    }

}
