package com.loopj.android.http;

import java.lang.ref.WeakReference;

/**
 * Holds g only weakly, so this handle never keeps the request alive.
 */
public final class aa {
    private final WeakReference<g> a;

    public aa(g request) {
        this.a = new WeakReference<g>(request);
    }

    // True once the request is gone or reports a() or b(); the reference is then cleared.
    public final boolean a() {
        g request = this.a.get();
        boolean done = request == null || request.a();
        if (!done) {
            request = this.a.get();
            done = request == null || request.b();
        }
        // Clearing makes every later call return true without asking g again.
        if (done) this.a.clear();
        return done;
    }
}
