package com.loopj.android.http;

import java.lang.ref.WeakReference;

/**
 * Holds AsyncHttpRequest only weakly, so this handle never keeps the request alive.
 */
public final class aa {
    private final WeakReference<AsyncHttpRequest> a;

    public aa(AsyncHttpRequest request) {
        this.a = new WeakReference<AsyncHttpRequest>(request);
    }

    // True once the request is gone or reports a() or b(); the reference is then cleared.
    public final boolean a() {
        AsyncHttpRequest request = this.a.get();
        boolean done = request == null || request.isCancelled();
        if (!done) {
            request = this.a.get();
            done = request == null || request.isDone();
        }
        // Clearing makes every later call return true without asking AsyncHttpRequest again.
        if (done) this.a.clear();
        return done;
    }
}
