/*
 * Runnable that shows the static float ball in the manager's root layout at a given position. It
 * detaches the ball from any parent and cancels pending 1003, 1001 and 1012 messages. It then
 * resets the ball's state, visibility and animation and tracks page views. Finally it adds and
 * places the ball, restarts the idle timer, sets isFloatShown and reports the show.
 */
package com.xiaomi.gamecenter.sdk.ui.mifloat.floatwindow;

import android.app.NativeActivity;
import android.view.View;

import com.xiaomi.gamecenter.sdk.log.Logger;
import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;
import com.xiaomi.gamecenter.sdk.robust.PatchProxyResult;
import com.xiaomi.gamecenter.sdk.statistics.DataCollectFactory;
import com.xiaomi.gamecenter.sdk.statistics.OneTrackEventBean;
import com.xiaomi.gamecenter.sdk.ui.mifloat.report.MiFloatDataReport;
import com.xiaomi.gamecenter.sdk.ui.mifloat.utils.MiFloatPosition;
import com.xiaomi.gamecenter.sdk.ui.mifloat.utils.ViewUtils;

/**
 * 显示悬浮球
 */
public class ShowFloatTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;

    final MiFloatPosition position;

    final MiFloatManager manager;

    ShowFloatTask(MiFloatManager manager, MiFloatPosition position) {
        this.manager = manager;
        this.position = position;
    }

    @Override
    public void run() {
        PatchProxyResult proxy = PatchProxy.a(new Object[]{}, this, changeQuickRedirect, false, 1264, new Class[]{}, Void.TYPE);
        if (proxy.a) return;

        // Detaching first lets the same static view be shown again, since addView throws for a
        // child that already has a parent.
        ViewUtils.removeFromParent(MiFloatManager.mFloatView);
        manager.handler.removeMessages(1003);
        manager.handler.removeMessages(1001);
        manager.handler.removeMessages(1012);
        MiFloatManager.mFloatView.resetState();
        MiFloatManager.mFloatView.setVisibility(View.VISIBLE);
        // Any animation left on the view is cancelled so it starts from the reset, visible state.
        MiFloatManager.mFloatView.clearAnimation();
        // A page-view event with id 100 is tracked on every show.
        DataCollectFactory.getInstance().trackPV(new OneTrackEventBean.Builder().curpageName("game_main").curpageEventName("mifloat_logic").curpageEventId("100").build());

        // Event id 104 is added only when the root layout's context is a NativeActivity.
        if (manager.rootLayout.getContext() instanceof NativeActivity) {
            DataCollectFactory.getInstance().trackPV(new OneTrackEventBean.Builder().curpageName("game_main").curpageEventName("mifloat_logic").curpageEventId("104").build());
        }

        manager.rootLayout.addView(MiFloatManager.mFloatView);

        // The position is applied after addView, when the view is already in the layout.
        MiFloatManager.mFloatView.setPosition(position.getX(), position.getY());
        MiFloatManager.restartIdleTimer(manager);
        Logger.d(MiFloatManager.TAG, "showFloat" + position);
        // The flag is set only after the view is added and placed; if addView throws, the flag
        // keeps its old value.
        manager.isFloatShown = true;
        MiFloatDataReport.reportShow();
    }
}
