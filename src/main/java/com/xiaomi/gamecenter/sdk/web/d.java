package com.xiaomi.gamecenter.sdk.web;

/**
 * The end of the verify page: a() on failure, b() on success.
 */
public interface d {

    void a();

    void b();
}
