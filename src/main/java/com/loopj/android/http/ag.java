/*
 * Wraps an Apache HttpClient Cookie so it can pass through Java serialization, writing its fields
 * one by one and rebuilding them as a BasicClientCookie on read.
 */
package com.loopj.android.http;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Date;

import org.apache.http.cookie.Cookie;
import org.apache.http.impl.cookie.BasicClientCookie;

/**
 * Both fields are transient: writeObject writes the cookie's own fields, and readObject builds b
 * from them.
 */
public final class ag implements Serializable {
    private final transient Cookie a;
    private transient BasicClientCookie b;

    public ag(Cookie cookie) {
        this.a = cookie;
    }

    /**
     * Returns the rebuilt cookie once readObject has run, else the wrapped one; after
     * deserialization a is null, because transient fields are not restored.
     */
    public final Cookie a() {
        Cookie bestCookie = this.a;
        if (b != null)
            bestCookie = b;
        return bestCookie;
    }

    /**
     * The write order must match readObject exactly: name, value, comment, domain, expiry, path,
     * then version and the secure flag.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        Cookie cookie = a();
        out.writeObject(cookie.getName());
        out.writeObject(cookie.getValue());
        out.writeObject(cookie.getComment());
        out.writeObject(cookie.getDomain());
        out.writeObject(cookie.getExpiryDate());
        out.writeObject(cookie.getPath());
        out.writeInt(cookie.getVersion());
        out.writeBoolean(cookie.isSecure());
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // Java evaluates arguments left to right, so the name is read before the value, as they
        // were written.
        b = new BasicClientCookie((String) in.readObject(), (String) in.readObject());
        b.setComment((String) in.readObject());
        b.setDomain((String) in.readObject());
        b.setExpiryDate((Date) in.readObject());
        b.setPath((String) in.readObject());
        b.setVersion(in.readInt());
        b.setSecure(in.readBoolean());
    }
}
