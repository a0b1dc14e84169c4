package com.xiaomi.gamecenter.sdk.web;

/**
 * The end of the verify page: onFailure() or onSuccess().
 */
public interface d {

    void onFailure();

    void onSuccess();
}
