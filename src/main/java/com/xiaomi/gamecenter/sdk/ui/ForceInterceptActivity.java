/*
 * Builds a blocking screen in code and hands both button clicks to a ForceInterceptListener, which
 * calls back into openAction or ends the process through ServiceClient.exitGame.
 */
package com.xiaomi.gamecenter.sdk.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xiaomi.gamecenter.sdk.OnForceInterceptActionListenter;

/**
 * Stops the game with the Intent's "message": its button opens the Intent's "action", and closing
 * ends the game.
 */
public class ForceInterceptActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OnForceInterceptActionListenter listener = new ForceInterceptListener(this);
        // Read once here and captured by the open button's lambda; a missing extra gives null.
        String action = getIntent().getStringExtra("action");
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView message = new TextView(this);
        message.setText(getIntent().getStringExtra("message"));
        layout.addView(message);
        Button open = new Button(this);
        open.setText("前往");
        // A patch may take over the listener's action; without one it calls openAction with the
        // application context.
        open.setOnClickListener(v -> listener.action(action));
        layout.addView(open);
        Button close = new Button(this);
        close.setText("退出游戏");
        close.setOnClickListener(v -> listener.onClose());
        layout.addView(close);
        setContentView(layout);
    }

    /** Opens the action as a VIEW Intent. */
    static void openAction(ForceInterceptActivity activity, Context context, String action) {
        // FLAG_ACTIVITY_NEW_TASK is needed because the caller passes the application context, and
        // starting an activity from a non-activity context requires that flag.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(action))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
