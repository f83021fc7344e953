/*
 * Tests the search hub reached from the main frame's search bar, and its district and subway
 * pickers, each of which ends by starting the result list for the chosen place. openHub and tapRow
 * are shared with the keyword tests. tapRow clicks a row by position and then runs the looper, so
 * any screen start or list change has happened before the caller checks. The hub is expected to
 * cache the area and subway dictionaries in DiskCache.
 */
package com.dordezo.ui.search.house;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;

import com.dordezo.JobTest;
import com.dordezo.main.MainFrameLayout;
import com.dordezo.main.R;
import com.dordezo.utils.DiskCache;

import org.junit.Test;

/** The search hub from the main frame's search bar, and its district and subway pickers. */
public class SearchOptionsTest extends JobTest {

    static SearchMain openHub() {
        MainFrameLayout main = openMain();
        click(main, R.id.rl_searchBar);
        return follow(main, SearchMain.class);
    }

    static void tapRow(android.app.Activity screen, int list, int row) {
        ListView view = screen.findViewById(list);
        // Null view, with position and id both equal to the row index.
        view.performItemClick(null, row, row);
        idle();
    }

    @Test
    public void theHubKeepsBothDictionariesAndAStationOfALineBecomesTheSearch() {
        SearchMain hub = openHub();
        DiskCache cache = DiskCache.getInstance(hub);
        // Waits until the hub has stored both dictionaries, under the keys area and subway.
        waitFor(() -> cache.getJSONObject("area") != null && cache.getJSONObject("subway") != null);
        click(hub, R.id.rl_line);
        SearchHouseSubwayOption subway = follow(hub, SearchHouseSubwayOption.class);
        // Four line rows; row 3 is the line used below, and row 2 of its stations is the one
        // searched.
        assertEquals(4, ((ListView) subway.findViewById(R.id.lv_area)).getAdapter().getCount());
        tapRow(subway, R.id.lv_area, 3);            // 13号线
        tapRow(subway, R.id.lv_area_sub, 2);        // 望京西
        SearchResultManage results = follow(subway, SearchResultManage.class);
        waitFor(() -> results.houseList.size() == 1);
        // The chosen station, not its line, becomes the place label on the results.
        assertEquals("望京西", results.districtText.getText().toString());
        assertEquals("望京西园", results.houseList.get(0).comName);
    }

    @Test
    public void aWholeDistrictOrOneBusinessAreaBecomesTheSearch() {
        SearchMain hub = openHub();
        click(hub, R.id.rl_search_area);
        SearchHouseAreaOption area = follow(hub, SearchHouseAreaOption.class);
        waitFor(() -> ((ListView) area.findViewById(R.id.lv_area)).getAdapter() != null);
        tapRow(area, R.id.lv_area, 1);               // 朝阳
        // Four rows under the district: row 0 stands for the whole district, row 3 for one
        // business area.
        assertEquals(4, ((ListView) area.findViewById(R.id.lv_area_sub)).getAdapter().getCount());
        tapRow(area, R.id.lv_area_sub, 0);           // the whole district
        SearchResultManage district = follow(area, SearchResultManage.class);
        // The whole district matches two seed houses; the business area below matches one.
        waitFor(() -> district.houseList.size() == 2);
        assertEquals("朝阳", district.districtText.getText().toString());

        // A second picker is started directly from the hub's context, because the first one has
        // already handed off to the results.
        SearchHouseAreaOption again = start(SearchHouseAreaOption.class,
                new Intent(hub, SearchHouseAreaOption.class));
        tapRow(again, R.id.lv_area, 1);
        tapRow(again, R.id.lv_area_sub, 3);          // 国贸
        SearchResultManage biz = follow(again, SearchResultManage.class);
        waitFor(() -> biz.houseList.size() == 1);
        assertEquals("建外SOHO", biz.houseList.get(0).comName);
        assertEquals("国贸", biz.districtText.getText().toString());
    }
}
