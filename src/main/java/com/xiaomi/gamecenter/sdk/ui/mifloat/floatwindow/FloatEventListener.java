package com.xiaomi.gamecenter.sdk.ui.mifloat.floatwindow;

/**
 * What the floating ball tells its manager.
 */
public interface FloatEventListener {

    void onDragMove();

    void savePosition(int x, int y);

    void onPress();

    void onTap();

    void onRelease();

    void restartIdleTimer();
}
