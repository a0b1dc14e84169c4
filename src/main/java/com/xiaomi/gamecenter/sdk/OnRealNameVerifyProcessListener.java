/*
 * Callbacks that receive a real-name verification's outcome and progress close.
 */
package com.xiaomi.gamecenter.sdk;

public interface OnRealNameVerifyProcessListener {

    void closeProgress();

    void onFailure();

    void onSuccess();
}
