/*
 * Click listener that asks MiFloatManager.confirmHide to go ahead with hiding the ball, passing
 * the current anti info and a FloatMenuConfirmCallback that holds this listener.
 */
package com.xiaomi.gamecenter.sdk.ui.mifloat.floatwindow;

import android.view.View;
import android.widget.CheckBox;

import com.xiaomi.gamecenter.sdk.anti.MiAntiSDK;
import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;
import com.xiaomi.gamecenter.sdk.robust.PatchProxyResult;

public class FloatMenuCheckClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final FloatMenuHolder menuHolder;

    /**
     * onClick does not use view or checkBox; the callback reads them through this listener once
     * confirmation is done.
     */
    final View view;

    final CheckBox checkBox;

    FloatMenuCheckClickListener(FloatMenuHolder menuHolder, View view, CheckBox checkBox) {
        this.menuHolder = menuHolder;
        this.view = view;
        this.checkBox = checkBox;
    }

    @Override
    public void onClick(View v) {
        PatchProxyResult proxy = PatchProxy.a(new Object[]{v}, this, changeQuickRedirect, false, 1245, new Class[]{View.class}, Void.TYPE);
        if (proxy.a) return;

        // A new callback is built on each click, bound to this listener's view and checkBox.
        MiFloatManager.confirmHide(menuHolder.manager, MiAntiSDK.getAntiInfo(), new FloatMenuConfirmCallback(this));
    }
}
