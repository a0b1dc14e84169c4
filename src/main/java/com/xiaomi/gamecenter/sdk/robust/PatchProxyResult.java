package com.xiaomi.gamecenter.sdk.robust;

public class PatchProxyResult {

    /** true when a patch ran the method; b is then its result */
    public boolean a;

    public Object b;
}
