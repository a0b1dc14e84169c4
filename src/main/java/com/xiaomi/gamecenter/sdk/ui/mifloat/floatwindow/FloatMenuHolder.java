/*
 * Builds the confirmation panel shown before the floating ball is hidden and adds it, centred, to
 * the manager's content root. The panel is a vertical column holding the hint, the "don't ask
 * again" check box, confirm and cancel. It uses the manager's context and root layout, and it
 * leaves the hint view in the manager's hintView. The confirm listener receives the panel and the
 * check box, and the cancel listener receives only the panel, so each can act on the same panel
 * instance.
 */
package com.xiaomi.gamecenter.sdk.ui.mifloat.floatwindow;

import android.view.Gravity;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The confirmation asked before the ball is hidden: a hint, a "don't ask again" box, confirm and
 * cancel.
 */
public class FloatMenuHolder {

    final MiFloatManager manager;

    FloatMenuHolder(MiFloatManager manager) {
        this.manager = manager;
    }

    void show() {
        LinearLayout view = new LinearLayout(manager.context);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setBackgroundColor(0xEE333333);
        TextView hint = new TextView(manager.context);
        hint.setText("隐藏悬浮球？");
        // This overwrites whatever hintView held before, so after a second show() the manager's
        // hintView is the newest panel's hint.
        manager.hintView = hint;
        view.addView(hint);
        CheckBox checkBox = new CheckBox(manager.context);
        checkBox.setText("不再提示");
        view.addView(checkBox);
        Button confirm = new Button(manager.context);
        confirm.setText("确定");
        confirm.setOnClickListener(new FloatMenuCheckClickListener(this, view, checkBox));
        view.addView(confirm);
        Button cancel = new Button(manager.context);
        cancel.setText("取消");
        cancel.setOnClickListener(new FloatViewClickListener(this, view));
        view.addView(cancel);
        // Gravity.CENTER applies because the content root is a FrameLayout; adding the panel last
        // draws it above the ball and any earlier views.
        manager.rootLayout.addView(view, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
