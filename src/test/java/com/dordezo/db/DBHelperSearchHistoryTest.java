/*
 * Checks DBHelperSearchHistory on a Robolectric application context: blank keywords are dropped, a
 * repeated keyword is kept once, only the ten newest come back newest first, and clearAll reports
 * whether anything was removed.
 */
package com.dordezo.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DBHelperSearchHistoryTest {

    @Test
    public void keepsTheTenNewestKeywordsNewestFirstUntilCleared() throws Exception {
        DBHelperSearchHistory history = new DBHelperSearchHistory(RuntimeEnvironment.getApplication());
        add(history, "望京");
        add(history, "  ");
        add(history, "望京");
        // Of the three adds, the blank one and the second 望京 leave no extra entry.
        assertEquals(List.of("望京"), history.getKeywords());

        for (int i = 1; i <= 10; i++) {
            add(history, "小区" + i);
        }
        // After eleven distinct keywords, the oldest (望京) drops out and ten remain, with 小区10
        // first.
        assertEquals(Arrays.asList("小区10", "小区9", "小区8", "小区7", "小区6", "小区5", "小区4", "小区3", "小区2", "小区1"),
                history.getKeywords());

        assertTrue(history.clearAll());
        assertTrue(history.getKeywords().isEmpty());
        assertFalse(history.clearAll());
    }

    private static void add(DBHelperSearchHistory history, String keyword) throws InterruptedException {
        history.addKeyword(keyword);
        Thread.sleep(2); // each entry gets its own creation time
    }
}
