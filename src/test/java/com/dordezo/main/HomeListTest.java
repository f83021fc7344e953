/*
 * Exercises HomeListFragment inside MainFrameLayout against the stub server: the first page,
 * loading more through the footer, pull-to-refresh, the back-to-top button, the error page with
 * its retry, and the empty page. homeOf finds the fragment, and the tests read its items and
 * listView directly. Loading is asynchronous, so every check waits with waitFor on an item count
 * or on visible text. With the 3 seed houses and 8 published ones there are 11: the first page
 * holds 10, one load-more adds the eleventh, and a second load-more finds nothing.
 */
package com.dordezo.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.dordezo.JobTest;
import com.dordezo.stub.StubServer;
import com.dordezo.ui.search.house.HouseInformation;
import com.quadaren.emptylayout.EmptyLayoutIds;

import org.junit.Test;

public class HomeListTest extends JobTest {

    /**
     * Assumes the home list is the fragment currently in main_content_frame_parent; any other
     * fragment there makes the cast throw.
     */
    static HomeListFragment homeOf(MainFrameLayout main) {
        return (HomeListFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_content_frame_parent);
    }

    @Test
    public void theHomeListShowsTenHousesLoadsMoreFromTheFooterAndOpensAHouse() {
        landlordPublishes(8, "C1002");
        MainFrameLayout main = openMain();
        HomeListFragment home = homeOf(main);
        ListView list = main.findViewById(R.id.lv_list);
        waitFor(() -> home.items.size() == 10);
        assertTrue(shows(main, "最新房源"));
        assertTrue(shows(main, "三里屯SOHO"));
        // the footer is the list's last row
        list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).performClick();
        waitFor(() -> home.items.size() == 11);
        assertEquals("望京西园", home.items.get(8).comName);
        list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).performClick();
        // A second footer click finds no more houses, after which the load-more text is no longer
        // shown and the count stays at 11.
        waitFor(() -> shows(main, "查看更多") == false);
        assertEquals(11, home.items.size());

        String sellId = home.items.get(8).sellId;
        // Adapter position 10 is items.get(8), because the pull header and the banner come before
        // the houses, so position = index + 2.
        list.performItemClick(null, 10, 10);
        Intent next = nextIntent(main);
        // The click passes the house's sellId as "sellid" and its roomId as "roomId", and
        // HouseInformation loads the house from them.
        assertEquals(sellId, next.getStringExtra("sellid"));
        assertEquals(home.items.get(8).roomId, next.getStringExtra("roomId"));
        HouseInformation info = start(HouseInformation.class, next);
        waitFor(() -> shows(info, "望京西园"));
    }

    @Test
    public void pullToRefreshPutsANewlyPublishedHouseOnTop() {
        MainFrameLayout main = openMain();
        HomeListFragment home = homeOf(main);
        waitFor(() -> home.items.size() == 3);
        String sellId = landlordPublishes(1, "C1004");
        // onRefresh is called directly instead of a pull gesture, and the newest house must come
        // back at index 0.
        home.onRefresh();
        waitFor(() -> home.items.size() == 4);
        assertEquals(sellId, home.items.get(0).sellId);
        assertTrue(shows(main, "中关村南小区"));
    }

    @Test
    public void backToTopAppearsOnceScrolledAndTakesTheListUp() {
        landlordPublishes(8, "C1002");
        MainFrameLayout main = openMain();
        HomeListFragment home = homeOf(main);
        waitFor(() -> home.items.size() == 10);
        View button = main.findViewById(R.id.tv_floating);
        // Before any scroll the button is INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, button.getVisibility());
        // The list is first moved down to row 4, the test waits until the first visible row is at
        // least 2, and only then is it moved to row 2 and the button expected to show.
        home.listView.setSelection(4);
        waitFor(() -> home.listView.getFirstVisiblePosition() >= 2);
        home.listView.setSelection(2);
        waitFor(() -> button.getVisibility() == View.VISIBLE);
        click(main, R.id.tv_floating);
        // the pull header above the banner has no height, so the banner is the first row shown
        waitFor(() -> home.listView.getFirstVisiblePosition() <= 1 && button.getTranslationY() > 0);
        assertTrue(shows(main, "最新房源"));
    }

    @Test
    public void aFailedLoadShowsTheErrorPageWhoseRetryLoadsTheHouses() {
        // failNext makes only the next request under "/main/" fail, so the retry that follows
        // succeeds.
        StubServer.failNext("/main/");
        MainFrameLayout main = openMain();
        HomeListFragment home = homeOf(main);
        waitFor(() -> shows(main, "点击重试"));
        click(main, EmptyLayoutIds.errorClickId);
        waitFor(() -> home.items.size() == 3);
        assertFalse(shows(main, "点击重试"));

        StubServer.failNext("/main/");
        // A failed load-more only shows a toast, and the three items already listed stay.
        home.onLoadMore();
        waitForToast("网络不给力");
        assertEquals(3, home.items.size());
    }

    @Test
    public void withNoHouseForRentTheListShowsItsEmptyPage() {
        String[] l = session(LANDLORD, LANDLORD_PASSWORD);
        for (String sellId : houses()) {
            // session returns the landlord's uid and token, and taking each house off the market
            // with them leaves the home list with nothing to show.
            stubCall("/sell/OutSelled", null, "uid", l[0], "token", l[1], "sellId", sellId);
        }
        MainFrameLayout main = openMain();
        waitFor(() -> shows(main, "抱歉，没有找到相关信息"));
        assertTrue(dialogShows("暂无房源"));
    }
}
