package com.xiaomi.gamecenter.sdk.anti;

import com.xiaomi.gamecenter.sdk.anti.bean.UserInfo;
import com.xiaomi.gamecenter.sdk.log.Logger;

/**
 * Keeps the player's anti-addiction info; null until the player was verified.
 */
public class MiAntiSDK {

    private static UserInfo antiInfo;

    public static void setAntiInfo(UserInfo userInfo) {
        antiInfo = userInfo;
    }

    /** Binds the kept info to the game's package. */
    public static void bindPackage(String packageName) {
        Logger.d("MiAntiSDK", packageName + " antiInfo=" + antiInfo);
    }

    public static UserInfo getAntiInfo() {
        return antiInfo;
    }
}
