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

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class HomeListTest extends JobTest {

    static MainFrameLayout openMain() {
        return start(MainFrameLayout.class, new Intent(RuntimeEnvironment.getApplication(), MainFrameLayout.class));
    }

    static HomeListFragment homeOf(MainFrameLayout main) {
        return (HomeListFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_content_frame_parent);
    }

    /** The seed landlord publishes houses in this community (set-up through the stub's API); returns the last sellId. */
    static String publish(int count, String community) {
        JSONObject s = stubCall("/user/login", null, "login_name", LANDLORD, "password", LANDLORD_PASSWORD);
        String uid = s.optString("uid"), token = s.optString("token");
        String img = stubCall("/sell/saveImg", ("{\"uid\":\"" + uid + "\",\"token\":\"" + token + "\"}#jpg").getBytes(),
                "uid", uid, "token", token).optString("imgId");
        String sellId = null;
        for (int i = 0; i < count; i++) {
            sellId = stubCall("/sell/publish", null, "uid", uid, "token", token, "communityCode", community,
                    "price", String.valueOf(3000 + i), "image", img).optString("sellId");
        }
        return sellId;
    }

    @Test
    public void theHomeListShowsTenHousesLoadsMoreFromTheFooterAndOpensAHouse() {
        publish(8, "C1002");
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
        waitFor(() -> shows(main, "查看更多") == false);
        assertEquals(11, home.items.size());

        String sellId = home.items.get(8).sellId;
        list.performItemClick(null, 10, 10);
        Intent next = nextIntent(main);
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
        String sellId = publish(1, "C1004");
        home.onRefresh();
        waitFor(() -> home.items.size() == 4);
        assertEquals(sellId, home.items.get(0).sellId);
        assertTrue(shows(main, "中关村南小区"));
    }

    @Test
    public void backToTopAppearsOnceScrolledAndTakesTheListUp() {
        publish(8, "C1002");
        MainFrameLayout main = openMain();
        HomeListFragment home = homeOf(main);
        waitFor(() -> home.items.size() == 10);
        View button = main.findViewById(R.id.tv_floating);
        assertEquals(View.INVISIBLE, button.getVisibility());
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
        StubServer.failNext("/main/");
        MainFrameLayout main = openMain();
        HomeListFragment home = homeOf(main);
        waitFor(() -> shows(main, "点击重试"));
        click(main, EmptyLayoutIds.errorClickId);
        waitFor(() -> home.items.size() == 3);
        assertFalse(shows(main, "点击重试"));

        StubServer.failNext("/main/");
        home.onLoadMore();
        waitForToast("网络不给力");
        assertEquals(3, home.items.size());
    }

    @Test
    public void withNoHouseForRentTheListShowsItsEmptyPage() {
        JSONObject s = stubCall("/user/login", null, "login_name", LANDLORD, "password", LANDLORD_PASSWORD);
        org.json.JSONArray docs = stubCall("/main/", null, "p", "1").optJSONArray("docs");
        for (int i = 0; i < docs.length(); i++) {
            stubCall("/sell/OutSelled", null, "uid", s.optString("uid"), "token", s.optString("token"),
                    "sellId", docs.optJSONObject(i).optString("sellId"));
        }
        MainFrameLayout main = openMain();
        waitFor(() -> shows(main, "抱歉，没有找到相关信息"));
        assertTrue(dialogShows("暂无房源"));
    }
}
