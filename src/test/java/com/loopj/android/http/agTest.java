/*
 * Round-trips a cookie through Java serialization inside an ag. Name, value, domain, path, expiry
 * and the secure flag must all come back equal.
 */
package com.loopj.android.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Date;

import org.apache.http.cookie.Cookie;
import org.apache.http.impl.cookie.BasicClientCookie;
import org.junit.Test;

/** The stored cookie holder: what is written comes back when read. */
public class agTest {

    @Test
    public void aCookieWrittenOutIsReadBackWhole() throws Exception {
        BasicClientCookie cookie = new BasicClientCookie("session", "abc123");
        cookie.setDomain("api.rental.example");
        cookie.setPath("/");
        // A fixed expiry, so that the same Date can be built again for the comparison.
        cookie.setExpiryDate(new Date(1900000000000L));
        cookie.setSecure(true);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Closing the stream through try-with-resources flushes it before toByteArray is read
        // below.
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(new ag(cookie));
        }
        ag read;
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            read = (ag) in.readObject();
        }
        Cookie back = read.a();
        assertEquals("session", back.getName());
        assertEquals("abc123", back.getValue());
        assertEquals("api.rental.example", back.getDomain());
        assertEquals("/", back.getPath());
        assertEquals(new Date(1900000000000L), back.getExpiryDate());
        assertTrue(back.isSecure());
    }
}
