package com.xiaomi.gamecenter.sdk.web;

/**
 * The end of the verify page: onFailure() or onSuccess().
 */
public interface VerifyPageListener {

    void onFailure();

    void onSuccess();
}
