/*
 * Holds an app id as an immutable value; MiCommplatform keeps one.
 */
package com.xiaomi.gamecenter.sdk;

public class MiAppInfo {

    private final String appId;

    public MiAppInfo(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }
}
