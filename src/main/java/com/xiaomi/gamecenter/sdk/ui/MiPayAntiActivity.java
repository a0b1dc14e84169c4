/*
 * Builds the notice layout in code and wires its two buttons to PayAntiConfirmListener and
 * PayAntiCancelListener, which call back into confirm or cancel to set the result and close.
 */
package com.xiaomi.gamecenter.sdk.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The pay anti-addiction notice (the Intent's "message"): confirm answers RESULT_OK, cancel
 * RESULT_CANCELED.
 */
public class MiPayAntiActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView message = new TextView(this);
        message.setText(getIntent().getStringExtra("message"));
        layout.addView(message);
        Button confirm = new Button(this);
        confirm.setText("确定");
        confirm.setOnClickListener(new PayAntiConfirmListener(this));
        layout.addView(confirm);
        Button cancel = new Button(this);
        cancel.setText("取消");
        cancel.setOnClickListener(new PayAntiCancelListener(this));
        layout.addView(cancel);
        setContentView(layout);
    }

    /**
     * setResult must run before finish, since the result is delivered when the activity finishes.
     */
    static void confirm(MiPayAntiActivity activity) {
        activity.setResult(RESULT_OK);
        activity.finish();
    }

    /**
     * Same order as confirm; leaving with back instead of a button also gives RESULT_CANCELED, the
     * Activity default.
     */
    static void cancel(MiPayAntiActivity activity) {
        activity.setResult(RESULT_CANCELED);
        activity.finish();
    }
}
