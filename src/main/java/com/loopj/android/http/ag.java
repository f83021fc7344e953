package com.loopj.android.http;

import java.io.Serializable;

import org.apache.http.cookie.Cookie;
import org.apache.http.impl.cookie.BasicClientCookie;

/**
 * Both fields are transient, so default serialization writes neither cookie.
 */
public final class ag implements Serializable {
    private final transient Cookie a;
    private transient BasicClientCookie b;

    public ag(Cookie cookie) {
        this.a = cookie;
    }

    /**
     * Returns b when it is set, otherwise the cookie passed in.
     */
    public final Cookie a() {
        Cookie bestCookie = this.a;
        if (b != null)
            bestCookie = b;
        return bestCookie;
    }
}
