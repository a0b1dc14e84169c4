package com.xiaomi.gamecenter.sdk.verifyid;

import com.xiaomi.gamecenter.sdk.OnRealNameVerifyProcessListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The listeners waiting for the end of a verification.
 */
public class VerifyID {

    private static List<OnRealNameVerifyProcessListener> listeners;

    public static void addListener(OnRealNameVerifyProcessListener listener) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        listeners.add(listener);
    }

    /** The registered listeners, null when there are none. */
    public static List<OnRealNameVerifyProcessListener> getListeners() {
        return listeners;
    }

    public static void clearListeners() {
        listeners = null;
    }
}
