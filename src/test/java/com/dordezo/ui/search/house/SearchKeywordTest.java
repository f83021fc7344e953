/*
 * Covers the keyword screen opened from the search hub. Typed text fetches suggestions from the
 * server, and choosing one or pressing search opens the result list. Each searched word is kept in
 * a history database that the footer's clear action empties. openKeyword reopens the screen from
 * the same hub, so the second half of each test reads the history that the first half wrote.
 */
package com.dordezo.ui.search.house;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.dordezo.JobTest;
import com.dordezo.main.R;

import org.junit.Test;

/** Keyword search: suggestions from the server, the search history kept in SQLite. */
public class SearchKeywordTest extends JobTest {

    static SearchHouseKeywordOption openKeyword(SearchMain hub) {
        click(hub, R.id.rl_searchBar);
        return follow(hub, SearchHouseKeywordOption.class);
    }

    @Test
    public void aSuggestionIsSearchedThenOfferedAgainFromTheHistory() {
        SearchMain hub = SearchOptionsTest.openHub();
        SearchHouseKeywordOption keyword = openKeyword(hub);
        // With no history yet, the screen shows its empty view.
        assertTrue(keyword.emptyView.isShown());
        type(keyword, R.id.et_search, "华清");
        ListView list = keyword.findViewById(R.id.lv_searchHistory);
        // Suggestions arrive asynchronously in the same list that shows history; for this text
        // exactly one row is expected.
        waitFor(() -> keyword.keywordAdapter != null && list.getAdapter().getCount() == 1);
        assertTrue(shows(keyword, "华清嘉园"));
        SearchOptionsTest.tapRow(keyword, R.id.lv_searchHistory, 0);
        SearchResultManage results = follow(keyword, SearchResultManage.class);
        waitFor(() -> results.houseAdapter != null);
        assertEquals("华清嘉园", text(results, R.id.tv_queryKey));

        SearchHouseKeywordOption again = openKeyword(hub);
        assertTrue(shows(again, "华清嘉园"));
        SearchOptionsTest.tapRow(again, R.id.lv_searchHistory, 1);   // row 0 is the recent-searches header
        // A history row passes its word to the next screen as the q extra.
        assertEquals("华清嘉园", nextIntent(again).getStringExtra("q"));
    }

    @Test
    public void theTypedWordIsSearchedAndTheHistoryCanBeCleared() {
        SearchMain hub = SearchOptionsTest.openHub();
        SearchHouseKeywordOption keyword = openKeyword(hub);
        EditText edit = keyword.findViewById(R.id.et_search);
        type(keyword, R.id.et_search, "望京");
        edit.requestFocus();
        org.robolectric.Shadows.shadowOf(keyword).setCurrentFocus(edit);   // Robolectric keeps its own current focus
        // Simulates the keyboard's search key, which searches with the field's current text.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SearchResultManage results = follow(keyword, SearchResultManage.class);
        waitFor(() -> results.houseList.size() == 1);
        assertEquals("望京西园", results.houseList.get(0).comName);

        SearchHouseKeywordOption again = openKeyword(hub);
        assertTrue(shows(again, "望京"));
        // The clear control sits in the list's footer view, not in the screen layout.
        again.footerView.findViewById(R.id.tv_clear).performClick();
        idle();
        assertFalse(shows(again, "望京"));
        assertTrue(again.emptyView.isShown());
        // Checks the database as well as the list, so the history stays empty the next time the
        // screen opens.
        assertEquals(0, again.historyDb.count());
    }
}
