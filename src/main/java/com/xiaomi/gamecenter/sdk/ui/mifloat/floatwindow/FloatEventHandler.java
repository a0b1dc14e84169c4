/*
 * Reacts to the float ball's gesture callbacks by driving MiFloatManager. A drag closes any
 * visible menu and shows the overlay, a press brings an edge-hidden ball back, a tap toggles the
 * menu, and a release over the hide zone hides the ball either directly or after a confirm prompt.
 * It shares the manager's handler, whose pending 1001, 1002 and 1003 messages it cancels or
 * re-arms. The status of the static mFloatView selects each branch, and the position is saved
 * through FloatPositionStore.
 */
package com.xiaomi.gamecenter.sdk.ui.mifloat.floatwindow;

import android.view.View;

import com.xiaomi.gamecenter.sdk.log.Logger;
import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;
import com.xiaomi.gamecenter.sdk.robust.PatchProxyResult;
import com.xiaomi.gamecenter.sdk.ui.mifloat.utils.FloatPositionStore;
import com.xiaomi.gamecenter.sdk.ui.mifloat.utils.MiFloatPosition;

/**
 * 悬浮球回调
 */
public class FloatEventHandler implements FloatEventListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final MiFloatManager manager;

    FloatEventHandler(MiFloatManager manager) {
        this.manager = manager;
    }

    @Override
    public void onDragMove() {
        // When the patch proxy reports the call as handled (proxy.a), the method returns without
        // running its body; every method in this class starts this way.
        PatchProxyResult proxy = PatchProxy.a(new Object[]{}, this, changeQuickRedirect, false, 1253, new Class[]{}, Void.TYPE);
        if (proxy.a) return;

        // The menu must be both non-null and shown; a menu view that exists but is not on screen
        // is left alone.
        if (manager.floatMenuView != null && manager.floatMenuView.isShown()) {
            manager.closeFloatMenu();
        }
        MiFloatManager.showOverlay(manager);
        MiFloatManager.restartIdleTimer(manager);
        MiFloatManager.mFloatView.setVisibility(View.VISIBLE);
        // Every move event drops any 1003 and 1001 messages already queued, so they do not fire
        // while the finger is dragging.
        manager.handler.removeMessages(1003);
        manager.handler.removeMessages(1001);
        MiFloatManager.mFloatView.resetState();
    }

    @Override
    public void savePosition(int x, int y) {
        PatchProxyResult proxy = PatchProxy.a(new Object[]{x, y}, this, changeQuickRedirect, false, 1257, new Class[]{int.class, int.class}, Void.TYPE);
        if (proxy.a) return;
        Logger.d(MiFloatManager.TAG, "savePosition " + x + "," + y);
        // A new MiFloatPosition is built on each call, so the values passed in are the only ones
        // stored.
        MiFloatPosition position = new MiFloatPosition();
        position.setX(x);
        position.setY(y);
        FloatPositionStore.savePosition(manager.context, position);
    }

    @Override
    public void onPress() {
        PatchProxyResult proxy = PatchProxy.a(new Object[]{}, this, changeQuickRedirect, false, 1254, new Class[]{}, Void.TYPE);
        if (proxy.a) return;

        manager.handler.removeMessages(1001);
        // Only the two edge-hidden statuses react to a press; for NORMAL or any other status, the
        // press only cancels pending 1001.
        if (MiFloatManager.mFloatView.status == MiFloatView.STATUS.LEFT_HIDE) {
            MiFloatManager.mFloatView.resetState();
            MiFloatManager.mFloatView.showFromLeftHide();
        } else if (MiFloatManager.mFloatView.status == MiFloatView.STATUS.RIGHT_HIDE) {
            MiFloatManager.mFloatView.resetState();
            MiFloatManager.mFloatView.showFromRightHide();
        }
    }

    @Override
    public void onTap() {
        PatchProxyResult proxy = PatchProxy.a(new Object[]{}, this, changeQuickRedirect, false, 1255, new Class[]{}, Void.TYPE);
        if (proxy.a) return;

        MiFloatManager.removeOverlay(manager);
        // FloatTouchHandler never calls onTap while the status is DISABLE, since it rejects
        // touches in that state.
        if (MiFloatManager.mFloatView.status == MiFloatView.STATUS.NORMAL || MiFloatManager.mFloatView.status == MiFloatView.STATUS.DISABLE) {
            manager.handler.removeMessages(1003);
            manager.handler.removeMessages(1001);
            // The menu toggles: with no visible menu a tap shows one, otherwise it closes the open
            // one.
            if (manager.floatMenuView == null || !manager.floatMenuView.isShown()) {
                MiFloatManager.showFloatMenu(manager);
                return;
            }
            manager.closeFloatMenu();
            return;
        }
        // For any other status, such as an edge-hidden ball, the tap cancels pending 1002 and
        // posts 1011 at once instead of touching the menu.
        manager.handler.removeMessages(1002);
        manager.handler.sendEmptyMessage(1011);
    }

    @Override
    public void onRelease() {
        PatchProxyResult proxy = PatchProxy.a(new Object[]{}, this, changeQuickRedirect, false, 1256, new Class[]{}, Void.TYPE);
        if (proxy.a) return;
        Logger.d(MiFloatManager.TAG, "onRelease");
        MiFloatManager.restartIdleTimer(manager);
        MiFloatManager.removeOverlay(manager);
        // Beyond the timer restart and overlay removal, nothing happens unless the ball was
        // dropped over the hide zone.
        if (MiFloatManager.isOverHideZone(manager)) {
            if (FloatPositionStore.isSkipConfirm(manager.context)) {
                MiFloatManager.hideFloat(manager);
            } else {
                // Without the skip-confirm flag, the ball is locked: it is not clickable, it is
                // disabled, and it has status NOTHING_CAN_DO, which FloatTouchHandler rejects. The
                // lock lasts until something sets the status back to NORMAL, as
                // FloatViewClickListener and FloatMenuConfirmCallback do.
                MiFloatManager.mFloatView.setClickable(false);

                MiFloatManager.mFloatView.setEnabled(false);

                MiFloatManager.mFloatView.status = MiFloatView.STATUS.NOTHING_CAN_DO;
                MiFloatManager.showHideConfirm(manager);
            }
        }
    }

    @Override
    public void restartIdleTimer() {
        PatchProxyResult proxy = PatchProxy.a(new Object[]{}, this, changeQuickRedirect, false, 1258, new Class[]{}, Void.TYPE);
        if (proxy.a) return;

        // While a menu is visible no timer is armed. Otherwise any pending 1003 is replaced by one
        // due in 3000 ms, so repeated calls push it later instead of queuing several.
        if (manager.floatMenuView == null || !manager.floatMenuView.isShown()) {
            manager.handler.removeMessages(1003);
            manager.handler.sendEmptyMessageDelayed(1003, 3000);
        }
    }
}
