/*
 * Runnable that puts the manager's overlay view back into the root layout at the stored overlay
 * size, refreshes its hide-zone state, and schedules message 1008 for 500 ms later.
 */
package com.xiaomi.gamecenter.sdk.ui.mifloat.floatwindow;

import android.view.ViewGroup;

import com.xiaomi.gamecenter.sdk.log.Logger;
import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;
import com.xiaomi.gamecenter.sdk.robust.PatchProxyResult;

/**
 * 重新添加浮层视图
 */
public class FloatReattachTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;

    final MiFloatManager manager;

    FloatReattachTask(MiFloatManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        PatchProxyResult proxy = PatchProxy.a(new Object[]{}, this, changeQuickRedirect, false, 1241, new Class[]{}, Void.TYPE);
        if (proxy.a) return;

        // Removing the overlay first makes it the layout's last child again instead of adding it
        // to this layout a second time.
        manager.rootLayout.removeView(manager.overlayView);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(manager.overlaySize.width, manager.overlaySize.height);
        if (manager.overlayView.getParent() != null) {
            Logger.e(MiFloatManager.TAG, "hahahahah");
        }
        manager.rootLayout.addView(manager.overlayView, layoutParams);
        // updateState receives whether the ball currently sits over the hide zone.
        manager.overlayView.updateState(MiFloatManager.isOverHideZone(manager));
        // Any pending 1008 is replaced, so when reattaches repeat only the latest 500 ms delay
        // counts.
        manager.handler.removeMessages(1008);
        manager.handler.sendEmptyMessageDelayed(1008, 500L);
    }
}
