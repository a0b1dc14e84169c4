package com.game.hdcq.xzfc;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.xiaomi.gamecenter.sdk.MiAppInfo;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.ui.mifloat.floatwindow.MiFloatManager;

/**
 * The game's launcher activity: the game's view with the game center's floating ball over it.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new FrameLayout(this));
        MiCommplatform.getInstance().setMiAppInfo(new MiAppInfo(MiCommplatform.getSetting(this, "mi_app_id")));
        new MiFloatManager(this).showFloat();
    }
}
