/*
 * Calls MainFrameLayout's alias and tag callbacks directly with JPush result codes and checks what
 * its aliasHandler queues. Code 6002 with a network queues a retry: message 1002 carrying the tags
 * from the alias callback, or 1001 carrying the alias from the tag callback, held for 60 seconds.
 * Code 6003, or 6002 with no active network, only shows a toast. The main looper is advanced by
 * hand with idleFor to observe the delay.
 */
package com.dordezo.main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.dordezo.JobTest;

import java.time.Duration;
import java.util.Set;

import org.junit.Test;

/** JPush answers the tag and alias requests MainFrameLayout sends (its stand-in never does, so the test answers as it would). */
public class PushTagsTest extends JobTest {

    static final String TIMEOUT = "Failed to set alias and tags due to timeout. Try again after 60s.";

    @Test
    public void tagsThatTimedOutAreSentAgainAfterAMinute() {
        MainFrameLayout main = openMain();
        Set<String> tags = Set.of("test", "t");
        main.aliasCallback.gotResult(6002, null, tags);
        waitForToast(TIMEOUT);
        assertTrue(main.aliasHandler.hasMessages(1002, tags));
        // The message is still queued at 59 seconds and gone at 61, so these two steps bracket the
        // one-minute delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertTrue(main.aliasHandler.hasMessages(1002, tags));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(main.aliasHandler.hasMessages(1002, tags));

        // The count is kept before the call so that the wait below can tell the new toast apart
        // from the earlier ones.
        int toasts = org.robolectric.shadows.ShadowToast.shownToastCount();
        main.tagCallback.gotResult(6002, "alias", null);
        assertTrue(main.aliasHandler.hasMessages(1001, "alias"));
        // its toast comes from another thread: waited for here, it cannot land in the next test
        waitFor(() -> org.robolectric.shadows.ShadowToast.shownToastCount() == toasts + 1);
    }

    @Test
    public void noRetryWithoutANetworkNorOnOtherErrors() {
        MainFrameLayout main = openMain();
        main.aliasCallback.gotResult(6003, null, Set.of("t"));
        waitForToast("Failed with errorCode = 6003");
        assertFalse(main.aliasHandler.hasMessages(1002));

        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network turns the same 6002 that retried above into a toast only.
        shadowOf(cm).setActiveNetworkInfo(null);
        main.aliasCallback.gotResult(6002, null, Set.of("t"));
        waitForToast(TIMEOUT);
        assertFalse(main.aliasHandler.hasMessages(1002));
    }
}
