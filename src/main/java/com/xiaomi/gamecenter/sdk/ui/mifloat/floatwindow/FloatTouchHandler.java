/*
 * Turns raw touch events on the float ball into gesture callbacks. DOWN records the start
 * coordinates and reports a press. MOVE decides once per gesture whether the finger has left the
 * touch slop, and after that drags the ball. UP reports a tap or a release. The state lives in
 * MiFloatView fields that this handler writes, and each callback is skipped when eventListener is
 * null.
 */
package com.xiaomi.gamecenter.sdk.ui.mifloat.floatwindow;

import android.view.MotionEvent;
import android.view.View;

import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;
import com.xiaomi.gamecenter.sdk.robust.PatchProxyResult;

/**
 * 处理悬浮球事件
 */
public class FloatTouchHandler implements View.OnTouchListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final MiFloatView floatView;
    /**
     * touchDownTime is set to zero here and is not read in onTouch.
     */
    long touchDownTime;

    FloatTouchHandler(MiFloatView floatView) {
        this.floatView = floatView;
        touchDownTime = 0;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        PatchProxyResult proxy = PatchProxy.a(new Object[]{v, event}, this, changeQuickRedirect, false, 1310, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE);
        // When the proxy handles the call, its result proxy.b is returned as the touch result.
        if (proxy.a) return (Boolean) proxy.b;

        // Returning false leaves the event unhandled by this listener, so a disabled or locked
        // ball gets no press, tap, drag or release callbacks.
        if (floatView.status == MiFloatView.STATUS.DISABLE || floatView.status == MiFloatView.STATUS.NOTHING_CAN_DO)
            return false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                floatView.isDragging = false;
                floatView.downX = event.getX();
                floatView.downY = event.getY();
                floatView.downRawX = event.getRawX();
                floatView.downRawY = event.getRawY();
                // The current position is seeded from the down point, so the two pairs agree until
                // the first MOVE.
                floatView.currentRawX = floatView.downRawX;
                floatView.currentRawY = floatView.downRawY;
                if (floatView.eventListener != null) {
                    floatView.eventListener.onPress();
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                floatView.currentRawX = event.getRawX();
                floatView.currentRawY = event.getRawY();
                if (!floatView.isDragging) {
                    // 判断是否进入拖动状态
                    floatView.isDragging = !MiFloatView.isWithinTouchSlop(floatView);
                } else {
                    MiFloatView.moveWithFinger(floatView);
                    if (floatView.eventListener != null) {
                        floatView.eventListener.onDragMove();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!floatView.isDragging) {
                    if (floatView.eventListener != null) {
                        floatView.eventListener.onTap();
                    }
                } else if (floatView.eventListener != null) {
                    floatView.eventListener.onRelease();
                }
                // The flag is reset on UP so the next gesture starts as a possible tap; DOWN also
                // resets it.
                floatView.isDragging = false;
                break;
        }
        // While the ball is enabled, MOVE, UP and any action not listed in the switch are
        // consumed.
        return true;
    }
}
