/*
 * Checks that a JSON entry saved in DiskCache with a 43200-second lifetime is returned until it
 * expires, and is then deleted on read.
 */
package com.dordezo.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;

import java.io.File;
import java.nio.file.Files;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DiskCacheTest {

    @Test
    public void aCachedDictionaryIsReadBackForTwelveHoursThenDropped() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        DiskCache cache = DiskCache.getInstance(context);
        cache.putJSONObject("area", new JSONObject("{\"code\":0,\"list\":[\"朝阳\"]}"), 43200);
        assertEquals("朝阳", cache.getJSONObject("area").getJSONArray("list").getString(0));

        // the same entry as if saved a minute short of its 43200 s, then a second past them
        File file = new File(new File(context.getCacheDir(), "ACache"), Integer.toString("area".hashCode()));
        // The entry's file sits under ACache in the cache directory, named by the key's hashCode,
        // holding the save time in milliseconds, a dash, the lifetime in seconds, a space and the
        // JSON. Writing that text directly backdates the save: 43140 s ago is 60 s short of the
        // lifetime.
        Files.writeString(file.toPath(), (System.currentTimeMillis() - 43140_000L) + "-43200 {\"code\":0}");
        assertEquals(0, cache.getJSONObject("area").getInt("code"));
        // Saved 43201 s ago is one second past the lifetime, so the read returns null and removes
        // the file.
        Files.writeString(file.toPath(), (System.currentTimeMillis() - 43201_000L) + "-43200 {\"code\":0}");
        assertNull(cache.getJSONObject("area"));
        assertFalse(file.exists());
    }
}
