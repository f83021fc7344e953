/*
 * Follows a published house to the two places where it should then appear: the home list of
 * MainFrameLayout and the keyword search that runs from SearchMain to SearchResultManage. rows
 * turns either ListView into "community price" strings by building each data row through its
 * adapter, so the same check works on both lists. The price 5200 is what ties the published house
 * to the rows that are found.
 */
package com.dordezo.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dordezo.JobTest;
import com.dordezo.ui.rental.house.HousingManage;
import com.dordezo.ui.rental.house.HousingManageTest;
import com.dordezo.ui.rental.house.MainRentalHouseTest;
import com.dordezo.ui.search.house.SearchHouseKeywordOption;
import com.dordezo.ui.search.house.SearchMain;
import com.dordezo.ui.search.house.SearchResultManage;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** A house the landlord publishes is then on the home list and found by the search. */
public class PublishedHouseListedTest extends JobTest {

    /** "community price" of each row the list shows. */
    static List<String> rows(ListView list) {
        ListAdapter adapter = list.getAdapter();
        List<String> rows = new ArrayList<>();
        // Header and footer rows are skipped: with 2 headers, 1 footer and a count of 7, rows 2 to
        // 5 are read.
        for (int i = list.getHeaderViewsCount(); i < adapter.getCount() - list.getFooterViewsCount(); i++) {
            // A null convertView makes the adapter build a fresh row each time, so no recycled
            // view is read.
            View row = adapter.getView(i, null, list);
            rows.add(((TextView) row.findViewById(R.id.tv_comName)).getText() + " "
                    + ((TextView) row.findViewById(R.id.tv_price)).getText());
        }
        return rows;
    }

    @Test
    public void thePublishedHouseIsOnTheHomeListAndFoundBySearch() throws Exception {
        HousingManage manage = HousingManageTest.openMyListings();
        MainRentalHouseTest.publish(manage, "5200");

        MainFrameLayout main = openMain();
        ListView home = main.findViewById(R.id.lv_list);
        // The 3 seed houses plus the new one make 4 rows, and the adapter null check covers the
        // time before the list is filled.
        waitFor(() -> home.getAdapter() != null && rows(home).size() == 4);
        // The new house must come first, and the .* parts of the pattern allow any text around
        // 5200 in the price. The row itself serves as the failure message.
        assertTrue(rows(home).get(0), rows(home).get(0).matches("望京西园 .*5200.*"));

        click(main, R.id.rl_searchBar);
        // From the hub, the search goes on through the hub's own search bar to the keyword screen.
        SearchMain hub = follow(main, SearchMain.class);
        click(hub, R.id.rl_searchBar);
        SearchHouseKeywordOption keyword = follow(hub, SearchHouseKeywordOption.class);
        type(keyword, R.id.et_search, "望京");
        ListView suggestions = keyword.findViewById(R.id.lv_searchHistory);
        waitFor(() -> suggestions.getAdapter() != null && shows(keyword, "望京西园"));
        suggestions.performItemClick(null, 0, 0);   // 望京西园 · 2套在租
        // idle lets the click's handler run before the results screen is followed.
        idle();
        SearchResultManage results = follow(keyword, SearchResultManage.class);
        ListView found = results.findViewById(R.id.listsearch);
        // Two houses in that community are for rent, which matches the suggestion, and the new one
        // must rank first.
        waitFor(() -> found.getAdapter() != null && rows(found).size() == 2);
        assertTrue(rows(found).get(0), rows(found).get(0).matches("望京西园 .*5200.*"));
        assertEquals(2, rows(found).stream().filter(r -> r.startsWith("望京西园")).count());
    }
}
