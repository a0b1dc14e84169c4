/*
 * Runnable that tears down the float menu: it detaches the cover and menu views, clears the
 * manager's menu reference and showing flag, then may restart the idle timer and refresh the float
 * ball.
 */
package com.xiaomi.gamecenter.sdk.ui.mifloat.floatwindow;

import com.xiaomi.gamecenter.sdk.log.Logger;
import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;
import com.xiaomi.gamecenter.sdk.robust.PatchProxyResult;
import com.xiaomi.gamecenter.sdk.ui.mifloat.utils.ViewUtils;

public class DismissFloatMenuTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;

    final boolean animate;

    final MiFloatManager manager;

    DismissFloatMenuTask(MiFloatManager manager, boolean animate) {
        this.manager = manager;
        this.animate = animate;
    }

    @Override
    public void run() {
        PatchProxyResult proxy = PatchProxy.a(new Object[]{}, this, changeQuickRedirect, false, 1248, new Class[]{}, Void.TYPE);
        if (proxy.a) return;

        try {
            ViewUtils.removeFromParent(manager.menuCoverView);

            ViewUtils.removeFromParent(manager.floatMenuView);

            // FloatEventHandler.onTap and restartIdleTimer both test floatMenuView, so after this
            // a tap opens the menu again and the idle timer can be re-armed.
            manager.floatMenuView = null;
            manager.isMenuShowing = false;
            // With animate false, this task does not touch the idle timer.
            if (animate) {
                MiFloatManager.restartIdleTimer(manager);
            }
            if (manager.refreshOnMenuDismiss) {
                MiFloatManager.mFloatView.refresh();
                return;
            }
        } catch (Exception e) {
            // Any exception is logged with its stack trace and not rethrown; if a removal throws,
            // the menu fields after it keep their old values.
            Logger.e(MiFloatManager.TAG, "dismissFloatMenu error" + Logger.getStackTraceString(e));
            return;
        }
    }
}
