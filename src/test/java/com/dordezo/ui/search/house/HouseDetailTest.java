/*
 * Checks the house detail activity opened from the home list: the values it loads, its photo
 * pager, recommendations and other rooms, the map and nearest-subway lookup, and the favourite
 * mark. The other test classes reuse two entry points here. openFromHome taps a row of the home
 * list and follows the detail it starts. loaded waits until the detail has built its photo
 * adapter, which stands as the sign that its data has arrived. The subway test passes a hand-built
 * Baidu POI result straight to the detail's listener rather than running a search.
 */
package com.dordezo.ui.search.house;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.dordezo.JobTest;
import com.dordezo.main.MainFrameLayout;
import com.dordezo.main.R;
import com.dordezo.user.SeekHouseCollect;

import org.junit.Test;

/** The house detail: what it shows, its photos, map and nearest subway, and the favourite mark. */
public class HouseDetailTest extends JobTest {

    /** The first house of the home list, opened as the list opens it; waits for its detail. */
    public static HouseInformation openFromHome(MainFrameLayout main) {
        ListView list = main.findViewById(R.id.lv_list);
        // Row 2 is tapped below, so the adapter must hold at least three rows before the tap.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 2);
        // A null view, with position and id both 2, is how the tests here fire a list click.
        list.performItemClick(null, 2, 2);
        return loaded(follow(main, HouseInformation.class));
    }

    static HouseInformation openFromHome() {
        return openFromHome(openMain());
    }

    static HouseInformation loaded(HouseInformation house) {
        // The photo adapter is created once the detail has its data, so its presence is the loaded
        // signal for every caller here.
        waitFor(() -> house.pagerAdapter != null);
        return house;
    }

    @Test
    public void theHomeListOpensTheHouseWithItsPhotosPriceAmenitiesOwnerAndRecommendations() {
        HouseInformation house = openFromHome();
        // Price, pay type, rent type and photo count come from the seed house; the two photos also
        // size the header pager.
        assertEquals("4500", house.priceText.getText().toString());
        assertEquals("(押1付3)", house.payTypeText.getText().toString());
        assertEquals("整租", house.entireRentText.getText().toString());
        assertEquals("2", house.totalNumberText.getText().toString());
        assertEquals(2, house.headViewPager.getAdapter().getCount());
        // opened at the row's list position; the price row brings it back to the first photo
        assertEquals(1, house.headViewPager.getCurrentItem());
        house.findViewById(R.id.ll_priceOhterInfo).performClick();
        assertEquals(0, house.headViewPager.getCurrentItem());
        assertTrue(shows(house, "望京西园两居"));
        assertEquals("王房东", house.agencyNameText.getText().toString());
        assertTrue(house.houseList.size() > 10);           // the amenities of the seed house
        // Joins four fields with single spaces so that one assertion covers room, fitment, floor
        // and use.
        assertEquals("整套两居 简装 6/18层 住宅", house.roomText.getText() + " " + house.fitmentTypeText.getText() + " "
                + house.floorText.getText() + " " + house.roomUseText.getText());
        assertTrue(house.seekHouseRewardLayout.isShown() && shows(house, "张经纪"));   // the agent offering a reward
        assertFalse(shows(house, "其他房间"));                    // a whole flat has no other rooms
        assertEquals(2, house.recommendListView.getAdapter().getCount());
        View recommended = house.recommendListView.getAdapter().getView(0, null, house.recommendListView);
        assertEquals("[合租]华清嘉园", ((TextView) recommended.findViewById(R.id.tv_address)).getText().toString());
        assertEquals("25㎡|3室1厅|合租", ((TextView) recommended.findViewById(R.id.tv_intro)).getText().toString());
        forgetLastClick();
        // Opening a recommendation starts a new detail for another house rather than reloading
        // this one, as the sellId comparison shows.
        house.recommendListView.performItemClick(null, 0, 0);
        HouseInformation other = loaded(follow(house, HouseInformation.class));
        assertFalse(house.sellId.equals(other.sellId));
        assertEquals("主卧", other.roomText.getText().toString());
        // The shared master bedroom shows no reward panel, unlike the whole flat above.
        assertFalse(other.seekHouseRewardLayout.isShown());
        assertEquals("共2间", other.roomCountText.getText().toString());   // the shared flat's other rooms
        // The shared flat fills otherBedroomLayout; tapping its first child opens that room's own
        // detail.
        other.otherBedroomLayout.getChildAt(0).performClick();
        HouseInformation room = loaded(follow(other, HouseInformation.class));
        // Ends three details deep: the whole flat, the shared flat's master bedroom, then a
        // secondary bedroom at 2200.
        assertEquals("次卧 2200", room.roomText.getText() + " " + room.priceText.getText());
    }

    @Test
    public void aPhotoOpensFullScreenAndTheDetailFollowsThePhotoLastSeen() {
        HouseInformation house = openFromHome();
        // each page is added in front of the ones before, so the first photo is the last child
        house.headViewPager.getChildAt(house.headViewPager.getChildCount() - 1).findViewById(R.id.iv_head).performClick();
        // The full-screen viewer is started for a result, which is how the detail later learns the
        // last photo seen.
        Intent next = shadowOf(house).getNextStartedActivityForResult().intent;
        assertEquals(SeekHouseImage.class.getName(), next.getComponent().getClassName());
        SeekHouseImage photos = start(SeekHouseImage.class, next);
        // The counter is 1-based, position over total: the first of two photos reads 1/2.
        assertEquals("1/2", ((TextView) photos.findViewById(R.id.tv_num)).getText().toString());
        android.support.v4.view.ViewPager pager = photos.findViewById(R.id.zoomViewPager);
        // Moves the viewer's pager one page on; idle lets the page-change handling update the
        // counter to 2/2.
        pager.setCurrentItem(pager.getCurrentItem() + 1);
        idle();
        assertEquals("2/2", ((TextView) photos.findViewById(R.id.tv_num)).getText().toString());
        // Back is sent as a key event, not a finish call, so the viewer's own back handling sets
        // the result.
        photos.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // 101 is the request code for the viewer. Its result carries the last photo seen, index 1
        // here, and the header pager moves to that item.
        house.onActivityResult(101, shadowOf(photos).getResultCode(), shadowOf(photos).getResultIntent());
        assertEquals(1, house.headViewPager.getCurrentItem());
    }

    @Test
    public void theMapAndTheNearestSubwayOpenTheMapOfTheSurroundings() {
        HouseInformation house = openFromHome();
        house.mapImage.performClick();
        PoiSearchActivity map = follow(house, PoiSearchActivity.class);
        // The map screen gets the community name and has a coordinate for it by the time it is
        // checked.
        assertEquals("望京西园", map.getIntent().getStringExtra("communityName"));
        assertTrue(map.communityLatLng != null);

        // the Baidu POI search answers with the nearest subway station
        PoiResult result = new PoiResult();
        // Marked as a successful search; the station's address field holds its line and name holds
        // the station.
        result.error = SearchResult.ERRORNO.NO_ERROR;
        PoiInfo station = new PoiInfo();
        station.name = "望京西站";
        station.address = "地铁13号线";
        // The distance check below expects 500 to 700 metres between the community's coordinate
        // and this point.
        station.location = new LatLng(39.9968, 116.4632);
        result.getAllPoi().add(station);
        // The listener wraps the detail and writes its subway and distance fields directly, so no
        // real Baidu search runs.
        new PoiSearchResultListener(house).onGetPoiResult(result);
        // The label is address, a hyphen, then name.
        assertEquals("地铁13号线-望京西站", house.subwayNameText.getText().toString());
        String km = house.kmText.getText().toString();
        // Drops the first and last characters of the distance text and parses the rest as whole
        // metres, so the text must wrap a plain integer.
        int metres = Integer.parseInt(km.substring(1, km.length() - 1));
        assertTrue(km, metres > 500 && metres < 700);
        house.nearSubwayLayout.performClick();
        PoiSearchActivity subway = follow(house, PoiSearchActivity.class);
        // The subway row opens the same map screen in subway mode, with the station name, the
        // subway flag and the subway category set.
        assertEquals("subway", subway.getIntent().getStringExtra("action"));
        assertEquals("望京西站", subway.getIntent().getStringExtra("subName"));
        assertTrue(subway.hasSubwayTarget);
        assertEquals("地铁", subway.category);
    }

    @Test
    public void aLoggedInUserMarksTheHouseFindsItInFavouritesAndUnmarksIt() {
        // Marking a favourite needs an account, so this test logs in first; the visitor case is in
        // the last test.
        MainFrameLayout main = logIn(LANDLORD, LANDLORD_PASSWORD);
        HouseInformation house = openFromHome(main);
        // The mark starts off for this account and house.
        assertFalse(house.collected);
        house.collectImage.performClick();
        // The mark is checked only after the success toast, because the favourite request does not
        // finish at once.
        waitForToast("恭喜，收藏房源成功!");
        assertTrue(house.collected);

        click(main, R.id.tv_my_collect);
        SeekHouseCollect favourites = follow(main, SeekHouseCollect.class);
        com.handmark.pulltorefresh.library.PullToRefreshListView list = favourites.findViewById(R.id.listsearch);
        waitFor(() -> list.getRefreshableView().getAdapter() != null && list.getRefreshableView().getAdapter().getCount() > 0);
        // Position 1 because the pull-to-refresh list's own header view takes position 0.
        list.getRefreshableView().performItemClick(null, 1, 1);
        HouseInformation again = loaded(follow(favourites, HouseInformation.class));
        assertEquals(house.sellId, again.sellId);
        assertTrue(again.collected);
        again.collectImage.performClick();
        waitForToast("取消房源收藏!");
        assertFalse(again.collected);
        // A fresh detail started from the same intent loads the mark again, showing that the
        // unmark was stored and not just flipped in memory.
        assertFalse(loaded(start(HouseInformation.class, again.getIntent())).collected);
    }

    @Test
    public void aVisitorIsAskedToLogInBeforeMarkingOrCalling() {
        HouseInformation house = openFromHome();
        house.collectImage.performClick();
        // A visitor's favourite tap becomes a login request for a result that carries the house's
        // sellid.
        Intent login = shadowOf(house).getNextStartedActivityForResult().intent;
        assertEquals(com.dordezo.user.FastAndLoginDialog.class.getName(), login.getComponent().getClassName());
        assertEquals(house.sellId, login.getStringExtra("sellid"));
        // The call button also leads to login rather than to the confirm prompt.
        click(house, R.id.ll_callPhone);
        assertEquals(com.dordezo.user.FastAndLoginDialog.class.getName(), nextIntent(house).getComponent().getClassName());
    }
}
