package com.xiaomi.gamecenter.sdk.verifyid;

import com.xiaomi.gamecenter.sdk.OnRealNameVerifyProcessListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The listeners waiting for the end of a verification.
 */
public class VerifyID {

    private static List<OnRealNameVerifyProcessListener> listeners;

    public static void a(OnRealNameVerifyProcessListener listener) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        listeners.add(listener);
    }

    /** The registered listeners, null when there are none. */
    public static List<OnRealNameVerifyProcessListener> a() {
        return listeners;
    }

    public static void b() {
        listeners = null;
    }
}
