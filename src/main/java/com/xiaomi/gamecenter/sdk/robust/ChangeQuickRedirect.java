package com.xiaomi.gamecenter.sdk.robust;

/**
 * A hot patch: it tells whether it takes over method id of self, and runs it in its place.
 */
public interface ChangeQuickRedirect {

    boolean isSupport(Object self, int id, Object[] args);

    Object accessDispatch(Object self, int id, Object[] args);
}
