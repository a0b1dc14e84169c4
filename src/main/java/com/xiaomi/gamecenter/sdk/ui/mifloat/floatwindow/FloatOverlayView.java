package com.xiaomi.gamecenter.sdk.ui.mifloat.floatwindow;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The hide zone, a strip along the top of the screen shown while the ball is dragged. It turns red
 * while the ball is over it.
 */
public class FloatOverlayView extends TextView {

    FloatOverlayView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setText("拖到此处隐藏悬浮球");
        updateState(false);
    }

    public void updateState(boolean over) {
        setBackgroundColor(over ? 0xCCD32F2F : 0x99000000);
    }
}
