/*
 * Checks the result list's area, price, other and sort bars, starting from the results that
 * chaoyang opens. chaoyang builds the same extras the district picker sends and waits for both
 * seed houses. Each bar opens when its header is clicked, and a row tap or apply reloads the list.
 * The tests then wait on prices, which joins the house prices with spaces, until the expected
 * order or subset appears. Other tests cover the no-house state, a keyword returned from the
 * keyword screen, and an empty area dictionary put in DiskCache before the screen opens.
 */
package com.dordezo.ui.search.house;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;

import com.dordezo.JobTest;
import com.dordezo.main.R;
import com.dordezo.utils.DiskCache;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The result list with its area, price, other and sort bars. */
public class SearchResultsTest extends JobTest {

    /** The results of the district 朝阳, with the intent the district picker builds. */
    static SearchResultManage chaoyang() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchResultManage.class);
        intent.putExtra("disId", "1");
        intent.putExtra("type", "area");
        intent.putExtra("name", "朝阳");
        // listP is put as an int, unlike the other extras, which are strings.
        intent.putExtra("listP", 1);
        SearchResultManage results = start(SearchResultManage.class, intent);
        waitFor(() -> results.houseList.size() == 2);
        return results;
    }

    static void tapRow(View bar, int list, int row) {
        ((ListView) bar.findViewById(list)).performItemClick(null, row, row);
        idle();
    }

    static String prices(SearchResultManage results) {
        StringBuilder s = new StringBuilder();
        // Joins prices in list order, so 4500 then 8800 gives "4500 8800"; trim drops the trailing
        // space.
        results.houseList.forEach(h -> s.append(h.price).append(' '));
        return s.toString().trim();
    }

    @Test
    public void theSortPriceAndOtherBarsNarrowTheList() {
        SearchResultManage results = chaoyang();
        assertEquals("4500 8800", prices(results));
        click(results, R.id.rl_order);
        // Row 2 of the sort bar sorts by price from high to low, which reverses the starting
        // order.
        tapRow(results.orderSearchBar, R.id.listView, 2);
        waitFor(() -> prices(results).equals("8800 4500"));
        assertEquals("高到低", text(results, R.id.tv_order));

        click(results, R.id.rl_price);
        assertEquals(View.VISIBLE, results.priceSearchBar.getVisibility());
        ((EditText) results.priceSearchBar.findViewById(R.id.et_endPrice)).setText("5000");
        results.priceSearchBar.findViewById(R.id.tv_apply).performClick();
        waitFor(() -> prices(results).equals("4500"));
        assertEquals("5000以下", results.priceText.getText().toString());
        click(results, R.id.rl_price);
        tapRow(results.priceSearchBar, R.id.listView, 0);       // 不限
        waitFor(() -> prices(results).equals("8800 4500"));

        click(results, R.id.rl_ohter);
        ((RadioButton) results.otherSearchBar.findViewById(R.id.rb_rentalType_hz)).setChecked(true);
        results.otherSearchBar.findViewById(R.id.tv_apply).performClick();
        waitFor(() -> prices(results).equals("8800"));
        assertEquals("公寓", results.otherText.getText().toString());
        click(results, R.id.rl_ohter);
        // Reset clears the chosen options, and the apply that follows reloads with none, bringing
        // back both houses and the label 更多.
        results.otherSearchBar.findViewById(R.id.tv_reset).performClick();
        results.otherSearchBar.findViewById(R.id.tv_apply).performClick();
        waitFor(() -> prices(results).equals("8800 4500"));
        assertEquals("更多", results.otherText.getText().toString());
    }

    @Test
    public void theAreaBarPicksABusinessAreaAndASharedHouseOpensItsDetail() {
        SearchResultManage results = chaoyang();
        click(results, R.id.rl_district);
        assertEquals(View.VISIBLE, results.areaSearchBar.getVisibility());
        ListView districts = results.areaSearchBar.findViewById(R.id.lv_area);
        // Once loaded, the bar's district list holds six rows; row 2 is the district tapped next.
        waitFor(() -> districts.getAdapter() != null && districts.getAdapter().getCount() == 6);
        tapRow(results.areaSearchBar, R.id.lv_area, 2);          // 海淀
        tapRow(results.areaSearchBar, R.id.lv_area_sub, 2);      // 五道口
        // In the current mode the list empties for this business area and the no-house view shows;
        // the rb_underlet tab then finds one house at 2800.
        waitFor(() -> results.houseList.isEmpty() && results.findViewById(R.id.rl_no_house).getVisibility() == View.VISIBLE);
        assertEquals("五道口", results.districtText.getText().toString());
        click(results, R.id.rb_underlet);
        waitFor(() -> prices(results).equals("2800"));
        forgetLastClick();
        // Position 2 opens houseList index 0, so two rows come before the houses in this list.
        results.listView.performItemClick(null, 2, 2);
        HouseInformation house = follow(results, HouseInformation.class);
        assertEquals(results.houseList.get(0).sellId, house.sellId);
        waitFor(() -> house.pagerAdapter != null);
        assertEquals("2800", house.priceText.getText().toString());
        assertTrue(shows(house, "华清嘉园合租主卧"));
    }

    @Test
    public void aNewKeywordFromTheResultsReplacesEveryFilter() {
        SearchResultManage results = chaoyang();
        click(results, R.id.rl_order);
        // A sort order is chosen first so the test can show that the new keyword clears it.
        tapRow(results.orderSearchBar, R.id.listView, 1);
        click(results, R.id.rl_searchBar);
        // The results open the keyword screen for a result, so a search there comes back to this
        // screen instead of opening new results.
        Intent next = shadowOf(results).getNextStartedActivityForResult().intent;
        SearchHouseKeywordOption keyword = start(SearchHouseKeywordOption.class, next);
        EditText edit = keyword.findViewById(R.id.et_search);
        type(keyword, R.id.et_search, "建外");
        edit.requestFocus();
        shadowOf(keyword).setCurrentFocus(edit);   // Robolectric keeps its own current focus
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(keyword.isFinishing());
        // Result code 1 marks a chosen keyword; it is replayed by hand with request code 2.
        assertEquals(1, shadowOf(keyword).getResultCode());
        results.onActivityResult(2, 1, shadowOf(keyword).getResultIntent());
        waitFor(() -> prices(results).equals("8800"));
        assertEquals("建外", text(results, R.id.tv_queryKey));
        // orderType is reset to empty, so the sort chosen before the keyword is gone.
        assertEquals("", results.orderType);
    }

    @Test
    public void theAreaBarOpensOnAnEmptyDistrictDictionary() throws Exception {
        // Puts a dictionary with an empty docs array under area before the screen opens.
        DiskCache.getInstance(RuntimeEnvironment.getApplication()).putJSONObject("area", new JSONObject("{\"docs\":[]}"), 43200);
        SearchResultManage results = chaoyang();
        click(results, R.id.rl_district);
        assertEquals(View.VISIBLE, results.areaSearchBar.getVisibility());
        ListView districts = results.areaSearchBar.findViewById(R.id.lv_area);
        // The bar still opens, with no districts, and the loaded houses stay as they were.
        assertEquals(0, districts.getAdapter().getCount());
        assertEquals("4500 8800", prices(results));
    }
}
