package com.xiaomi.gamecenter.sdk.ui.mifloat.floatwindow;

import android.content.Context;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.game.hdcq.xzfc.R;

/**
 * The floating ball. Its place is its x and y in the host's content view.
 */
public class MiFloatView extends FrameLayout {

    public enum STATUS { NORMAL, DISABLE, LEFT_HIDE, RIGHT_HIDE, NOTHING_CAN_DO }

    STATUS status = STATUS.NORMAL;

    final ImageView iconView;

    final FloatEventListener eventListener;

    boolean isDragging;

    float downX, downY, downRawX, downRawY, currentRawX, currentRawY;

    MiFloatView(Context context, FloatEventListener eventListener) {
        super(context);
        this.eventListener = eventListener;
        iconView = new ImageView(context);
        iconView.setImageResource(R.drawable.mi_float_icon);
        addView(iconView);
        setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setOnTouchListener(new FloatTouchHandler(this));
    }

    public void setPosition(int x, int y) {
        setX(x);
        setY(y);
    }

    public void resetState() {
        status = STATUS.NORMAL;
    }

    public void showFromLeftHide() {
        setX(0);
    }

    public void showFromRightHide() {
        setX(((View) getParent()).getWidth() - getWidth());
    }

    public void refresh() {
        invalidate();
    }

    /** Whether the finger is still within the touch slop of where it went down. */
    static boolean isWithinTouchSlop(MiFloatView view) {
        int slop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
        return Math.abs(view.currentRawX - view.downRawX) <= slop
                && Math.abs(view.currentRawY - view.downRawY) <= slop;
    }

    /** Moves the ball with the finger, keeping the point it was grabbed at, and saves the place. */
    static void moveWithFinger(MiFloatView view) {
        int[] parent = new int[2];
        ((View) view.getParent()).getLocationOnScreen(parent);
        int x = (int) (view.currentRawX - view.downX) - parent[0];
        int y = (int) (view.currentRawY - view.downY) - parent[1];
        view.setPosition(x, y);
        view.eventListener.savePosition(x, y);
    }
}
