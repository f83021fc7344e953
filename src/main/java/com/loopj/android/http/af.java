package com.loopj.android.http;

import android.os.SystemClock;

import java.io.IOException;
import java.util.HashSet;

import org.apache.http.client.HttpRequestRetryHandler;
import org.apache.http.client.methods.HttpUriRequest;

/**
 * An handler for determining if and when HTTP calls can be retried.
 */
final class af implements HttpRequestRetryHandler {
    /**
     * a holds exceptions that are retried and b holds ones that are not; matching uses isInstance,
     * so subclasses count too.
     */
    private static final HashSet<Class<?>> a = new HashSet<Class<?>>();
    private static final HashSet<Class<?>> b = new HashSet<Class<?>>();
    private final int c;
    private final int d;

    static {
        // exceptions that are retried
        a.add(org.apache.http.NoHttpResponseException.class);
        a.add(java.net.UnknownHostException.class);
        a.add(java.net.SocketException.class);
        // exceptions that are not retried
        b.add(java.io.InterruptedIOException.class);
        b.add(javax.net.ssl.SSLException.class);
    }

    public af(int maxRetries, int retryDelayMs) {
        this.c = maxRetries;
        this.d = retryDelayMs;
    }

    /**
     * True when the exception is an instance of any class in the set.
     */
    private static boolean a(HashSet<Class<?>> set, Throwable exception) {
        for (Class<?> clazz : set) {
            if (clazz.isInstance(exception)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean retryRequest(IOException exception, int executionCount, org.apache.http.protocol.HttpContext context) {
        // Exceptions found in neither set are retried by default.
        boolean retry = true;
        Boolean sentAttribute = (Boolean) context.getAttribute("http.request_sent");
        boolean sent = sentAttribute != null && sentAttribute;
        // The count check runs first, so even exceptions in a stop after c attempts; with c = 5,
        // the sixth failed execution is not retried.
        if (executionCount > c) {
            // Do not retry if over max retry count
            retry = false;
        } else if (a(a, exception)) {
            // immediately retry if error is whitelisted
            retry = true;
        } else if (a(b, exception)) {
            // immediately cancel retry if the error is blacklisted
            retry = false;
        }
        if (retry) {
            // A retry needs the request stored in the context; without it no retry happens.
            final HttpUriRequest currentReq = (HttpUriRequest) context.getAttribute("http.request");
            if (currentReq == null) {
                return false;
            }
        }
        if (retry) {
            // Blocks the executing thread for d ms before each retry; with d = 1500, five retries
            // wait 7.5 s in total.
            SystemClock.sleep(d);
        } else {
            exception.printStackTrace();
        }
        return retry;
    }
}
