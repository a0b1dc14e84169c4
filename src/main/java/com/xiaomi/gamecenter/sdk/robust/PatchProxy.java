/*
 * Routes a call to redirect when it accepts id; otherwise, including a null redirect, the returned
 * flag stays false and the caller runs its own body.
 */
package com.xiaomi.gamecenter.sdk.robust;

public class PatchProxy {

    public static PatchProxyResult a(Object[] args, Object self, ChangeQuickRedirect redirect,
            boolean isStatic, int id, Class[] types, Class ret) {
        PatchProxyResult result = new PatchProxyResult();
        if (redirect != null && redirect.isSupport(self, id, args)) {
            result.a = true;
            result.b = redirect.accessDispatch(self, id, args);
        }
        return result;
    }
}
