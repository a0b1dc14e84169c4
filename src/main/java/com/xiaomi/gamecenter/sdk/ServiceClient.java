package com.xiaomi.gamecenter.sdk;

import android.os.Process;

public class ServiceClient {

    /** Ends the game's process. */
    public static void exitGame() {
        Process.killProcess(Process.myPid());
    }
}
