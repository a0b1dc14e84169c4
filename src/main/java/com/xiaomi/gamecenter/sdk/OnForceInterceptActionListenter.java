/*
 * Callbacks for the force-intercept screen's open and close buttons.
 */
package com.xiaomi.gamecenter.sdk;

public interface OnForceInterceptActionListenter {

    void action(String action);

    void onClose();
}
