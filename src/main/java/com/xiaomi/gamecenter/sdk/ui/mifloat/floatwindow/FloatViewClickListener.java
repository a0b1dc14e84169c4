/*
 * Click handler that returns the static float view to a usable state and removes the manager's
 * hint view and the view it was built with. It restarts the idle timer where
 * FloatMenuConfirmCallback hides the ball instead.
 */
package com.xiaomi.gamecenter.sdk.ui.mifloat.floatwindow;

import android.view.View;

import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;
import com.xiaomi.gamecenter.sdk.robust.PatchProxyResult;
import com.xiaomi.gamecenter.sdk.ui.mifloat.utils.ViewUtils;

/**
 * Undoes the lock that FloatEventHandler.onRelease sets, without running hideFloat, then removes
 * the hint and the given view.
 */
public class FloatViewClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final FloatMenuHolder menuHolder;
    final View view;

    FloatViewClickListener(FloatMenuHolder menuHolder, View view) {
        this.menuHolder = menuHolder;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        PatchProxyResult proxy = PatchProxy.a(new Object[]{v}, this, changeQuickRedirect, false, 1244, new Class[]{View.class}, Void.TYPE);
        if (proxy.a) return;

        MiFloatManager.mFloatView.setEnabled(true);
        MiFloatManager.mFloatView.setClickable(true);
        // Restoring NORMAL lets FloatTouchHandler deliver touches again and lets onTap toggle the
        // menu.
        MiFloatManager.mFloatView.status = MiFloatView.STATUS.NORMAL;
        // Because this handler does not call hideFloat, the ball stays shown and the idle timer
        // starts over.
        MiFloatManager.restartIdleTimer(menuHolder.manager);
        ViewUtils.removeFromParent(menuHolder.manager.hintView);
        // This is the view given at construction, not the clicked view v.
        ViewUtils.removeFromParent(view);
    }
}
