/*
 * Tests the landlord's listings screen through helpers that read rows the way the list draws them.
 * The list is a pull-to-refresh view whose inner ListView has header rows. For that reason row,
 * rowText and tapRow add getHeaderViewsCount to an index into houses to get a list position. Tests
 * open the screen with openMyListings, which waits for an adapter and at least one house. Listings
 * and drafts are made through MainRentalHouseTest's helpers.
 */
package com.dordezo.ui.rental.house;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dordezo.JobTest;
import com.dordezo.db.HouseRepository;
import com.dordezo.main.MainFrameLayout;
import com.dordezo.main.R;
import com.dordezo.stub.StubServer;

import org.junit.Test;

/** My listings (房源管理): the server's houses after the local drafts, paging, re-top, rented, editing a pending one. */
public class HousingManageTest extends JobTest {

    /** Logs in, opens 房源管理 from the drawer and waits for the landlord's list. */
    public static HousingManage openMyListings() {
        MainFrameLayout main = logIn(LANDLORD, LANDLORD_PASSWORD);
        click(main, R.id.ll_housingManage);
        HousingManage manage = follow(main, HousingManage.class);
        waitFor(() -> manage.listView.getRefreshableView().getAdapter() != null && manage.houses.size() > 0);
        return manage;
    }

    /** The row of houses[index] as the list shows it. */
    static View row(HousingManage manage, int index) {
        ListView list = manage.listView.getRefreshableView();
        // getView builds a fresh row from the adapter's current data instead of finding the drawn
        // one. A row read right after a change therefore shows the adapter's state at that moment.
        return list.getAdapter().getView(index + list.getHeaderViewsCount(), null, list);
    }

    static String rowText(HousingManage manage, int index, int id) {
        return ((TextView) row(manage, index).findViewById(id)).getText().toString();
    }

    static void tapRow(HousingManage manage, int index) {
        ListView list = manage.listView.getRefreshableView();
        // For example, with one header, houses[0] is list position 1.
        int position = index + list.getHeaderViewsCount();
        // The position is also passed as the id, and no view is given.
        list.performItemClick(null, position, position);
        idle();
    }

    @Test
    public void theListLoadsMorePagesAndRefreshes() throws Exception {
        // The three seeded listings plus eight more make 11. Page one holds 10, and one load-more
        // adds the last, giving 11 and page 2.
        landlordPublishes(8, "C1002");
        HousingManage manage = openMyListings();
        assertEquals(10, manage.houses.size());
        assertEquals("待出租", rowText(manage, 0, R.id.tv_status));

        ListView list = manage.listView.getRefreshableView();
        // Scrolling to the last row and then reporting the scroll as idle is what asks for the
        // next page. The listener is taken by reflection from AbsListView's private field and
        // called directly with the idle state.
        list.setSelection(list.getCount() - 1);
        idle();
        java.lang.reflect.Field scroll = AbsListView.class.getDeclaredField("mOnScrollListener");
        scroll.setAccessible(true);
        ((AbsListView.OnScrollListener) scroll.get(list)).onScrollStateChanged(list,
                AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        waitFor(() -> manage.houses.size() == 11);
        assertEquals(2, manage.page);

        // pull to refresh: the first page again (the list rebuilt, not appended)
        manage.page = 1;
        // page is reset by hand before the refresh. The count dropping from 11 back to 10 shows
        // the list was replaced.
        manage.listView.setRefreshing(true);
        waitFor(() -> manage.houses.size() == 10);
    }

    @Test
    public void aHouseIsReToppedThenMarkedRented() {
        HousingManage manage = openMyListings();
        // The third house's id is kept so it can be recognized once the refresh puts the re-topped
        // house first.
        String last = manage.houses.get(2).sellId;
        row(manage, 2).findViewById(R.id.tv_refresh).performClick();
        waitForToast("置顶成功");
        manage.listView.setRefreshing(true);
        waitFor(() -> manage.houses.get(0).sellId.equals(last));

        // Before marking, the row's lease-out button itself reads 已出租.
        assertEquals("已出租", rowText(manage, 0, R.id.tv_leaseOut));
        row(manage, 0).findViewById(R.id.tv_leaseOut).performClick();
        assertTrue(dialogShows("你确定该房源现已出租"));
        // The confirmation dialog's positive button accepts the change.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        waitForToast("下架成功");
        View rented = row(manage, 0);
        // Right after the toast, the rebuilt row shows the rented status, hides the lease-out
        // button while keeping its space, and removes the menu entirely.
        assertEquals("已出租", ((TextView) rented.findViewById(R.id.tv_status)).getText().toString());
        assertEquals(View.INVISIBLE, rented.findViewById(R.id.tv_leaseOut).getVisibility());
        assertEquals(View.GONE, rented.findViewById(R.id.rl_menu).getVisibility());

        // and so the server keeps it: the list read again shows it rented
        manage.listView.setRefreshing(true);
        waitFor(() -> "已出租".equals(manage.houses.get(0).statusText));
    }

    @Test
    public void aDraftIsListedUnderUnfinishedAndDeletedThere() {
        HousingManage manage = openMyListings();
        // listed counts the server's houses, and the draft will add one to it.
        int listed = manage.houses.size();
        click(manage, R.id.add_house);
        MainRentalHouse wizard = follow(manage, MainRentalHouse.class);
        MainRentalHouseTest.pickCommunity(wizard, "望京");
        // Backing out of the wizard with only a community chosen leaves a local draft.
        click(wizard, R.id.back_btn);
        returnTo(manage, wizard);
        waitFor(() -> manage.houses.size() == listed + 1);   // the reload lists the draft before the published ones

        // The filter's status entry narrows the list to the one draft. The wrapped adapter is
        // counted because the list's own adapter counts the headers too.
        click(manage, R.id.im_filter);
        manage.filterPopup.getContentView().findViewById(R.id.linear_status).performClick();
        idle();
        ListView list = manage.listView.getRefreshableView();
        assertEquals(1, ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount());
        assertEquals("未完成", rowText(manage, 0, R.id.tv_status));
        TextView delete = row(manage, 0).findViewById(R.id.delect);
        assertEquals("删除", delete.getText().toString());
        delete.performClick();
        waitForToast("删除成功！");
        // The draft is removed from the local database as well as from the list.
        assertEquals(0, new HouseRepository(manage, manage).queryHouses().getCount());
        assertEquals(0, ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount());
    }

    @Test
    public void aPendingListingOpensForEditingAndIsUpdated() throws Exception {
        // With auto-approval off, the new listing stays 待审核, and tapping its row opens the editor
        // on it.
        StubServer.setAutoApprove(false);
        HousingManage manage = openMyListings();
        MainRentalHouseTest.publish(manage, "5200");
        // The three seeded listings plus the new one make 4, with the new one first.
        waitFor(() -> manage.houses.size() == 4);
        assertEquals("待审核", rowText(manage, 0, R.id.tv_status));

        tapRow(manage, 0);
        MainRentalHouse editor = follow(manage, MainRentalHouse.class);
        // In edit mode the wizard's main button asks to confirm changes, and its rows come filled
        // from the listing.
        assertEquals("确定修改", text(editor, R.id.tv_hint_step));
        assertEquals(MainRentalHouseTest.DESCRIPTION, text(editor, R.id.rental_sub1));
        assertTrue(text(editor, R.id.rental_sub4).startsWith("5200元"));
        // its photo made the cover on the server (the browser now knows the listing)
        editor.findViewById(R.id.select_picture).performClick();
        StepHousePicture picture = follow(editor, StepHousePicture.class);
        MainRentalHouseTest.clickRow(picture.findViewById(R.id.noScrollgridview), 0);
        HouseImageBrowse browse = follow(picture, HouseImageBrowse.class);
        assertEquals(editor.sellId, browse.sellId);
        click(browse, R.id.photo_relativeLayout);
        waitForToast("设置封面图片成功！");
        MainRentalHouseTest.leavePhotos(editor, picture);

        // The rent is changed only after the photo step is left. Submitting sends it as an update,
        // so the row shows the new rent while the status stays pending.
        MainRentalHouseTest.setPrice(editor, "4900");
        click(editor, R.id.tv_hint_step);
        waitForToast("修改成功，请等待示例平台审核");
        MainRentalHouseTest.returnTo(manage, editor);
        waitFor(() -> rowText(manage, 0, R.id.tv_address).contains("4900"));
        assertEquals("待审核", rowText(manage, 0, R.id.tv_status));
    }

    @Test
    public void aLaterPictureMadeTheCoverIsShownFirstAndIsTheOneDeletedThere() throws Exception {
        StubServer.setAutoApprove(false);
        HousingManage manage = openMyListings();
        MainRentalHouseTest.publish(manage, "5200");
        waitFor(() -> manage.houses.size() == 4);
        tapRow(manage, 0);
        MainRentalHouse editor = follow(manage, MainRentalHouse.class);
        editor.findViewById(R.id.select_picture).performClick();
        StepHousePicture picture = follow(editor, StepHousePicture.class);
        // A second picture is put on the device and added beside the listing's first, making two
        // in houseList.
        MainRentalHouseTest.aPhotoOnTheDevice();
        pickDevicePhoto(picture);
        waitFor(() -> picture.app.houseList.size() == 2 && picture.app.houseList.get(1).selected);
        // The first picture's label is kept to check which one survives the deletion.
        String first = picture.app.houseList.get(0).label;

        MainRentalHouseTest.clickRow(picture.findViewById(R.id.noScrollgridview), 1);
        HouseImageBrowse browse = follow(picture, HouseImageBrowse.class);
        // The second of two shows as 2/2. Once it is made the cover it moves to the front and the
        // title reads 1/2.
        assertEquals("2/2", text(browse, R.id.tv_title));
        click(browse, R.id.photo_relativeLayout);
        waitForToast("设置封面图片成功！");
        assertEquals("1/2", text(browse, R.id.tv_title));
        // Deleting from the browser removes the picture it shows, which is now first. The one left
        // is the original first picture.
        click(browse, R.id.photo_bt_del);
        waitForToast("删除成功");
        assertEquals(1, picture.app.houseList.size());
        assertEquals(first, picture.app.houseList.get(0).label);
    }
}
