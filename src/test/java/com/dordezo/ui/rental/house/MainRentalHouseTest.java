/*
 * Holds the wizard helpers that HousingManageTest reuses, plus tests of publishing, drafts, input
 * checks and photos. Each helper opens one step from the wizard, fills it and returns to the
 * wizard. publish chains the community, description, price and photo helpers from the listings
 * screen and waits for the success toast. Photos are read from the application's shared houseList
 * through app() rather than from a screen. Each photo must first be put on the device with
 * aPhotoOnTheDevice, and addPhoto expects the list to start empty.
 */
package com.dordezo.ui.rental.house;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.dordezo.JobTest;
import com.dordezo.main.GlobalApplication;
import com.dordezo.main.R;
import com.dordezo.ui.imageselect.GroupPicActivity;
import com.dordezo.ui.imageselect.ImageGridActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class MainRentalHouseTest extends JobTest {

    /**
     * It is seventeen characters, above the describe step's ten-character minimum that
     * eachStepRejectsWhatItCannotKeep checks.
     */
    static final String DESCRIPTION = "朝南两居，家电齐全，近地铁望京西站";

    static void clickRow(AdapterView<?> list, int position) {
        // Unlike HousingManageTest.tapRow, this builds the row view and passes the adapter's real
        // item id, for listeners that read either one.
        list.performItemClick(list.getAdapter().getView(position, null, list), position,
                list.getAdapter().getItemId(position));
        idle();
    }

    static GlobalApplication app() {
        // The application object, whose houseList holds the pictures picked in the wizard under
        // test.
        return (GlobalApplication) RuntimeEnvironment.getApplication();
    }

    /** Picks the community whose search for {@code keyword} comes first. */
    static void pickCommunity(MainRentalHouse wizard, String keyword) {
        click(wizard, R.id.select_house);
        StepSelectHouse select = follow(wizard, StepSelectHouse.class);
        type(select, R.id.et_search_01, keyword);
        // The first result is taken as soon as the search has any. Which community that is depends
        // on the stub's answer to the keyword.
        waitFor(() -> select.resultList.getAdapter() != null && select.resultList.getAdapter().getCount() > 0);
        clickRow(select.resultList, 0);
        returnTo(wizard, select);
    }

    static void describe(MainRentalHouse wizard, String text) {
        click(wizard, R.id.add_title_describe);
        StepHouseDescribe describe = follow(wizard, StepHouseDescribe.class);
        type(describe, R.id.et_houseEvaluate, text);
        click(describe, R.id.tv_ok);
        returnTo(wizard, describe);
    }

    /** Sets the rent, whole-flat rent, 押一付三 and a check-in date three days from now. */
    static void setPrice(MainRentalHouse wizard, String rent) {
        click(wizard, R.id.select_price);
        StepSetPrice price = follow(wizard, StepSetPrice.class);
        type(price, R.id.edittext_rental, rent);
        click(price, R.id.radio_zz);
        click(price, R.id.tv_payType);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        click(price, R.id.date_select_btn);
        android.app.DatePickerDialog date = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        // The day is today plus three, so it lies after today and passes the step's check against
        // earlier dates. Calendar.MONTH is zero-based, as updateDate expects.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 3);
        date.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        click(price, R.id.tv_ok);
        returnTo(wizard, price);
    }

    /** Puts one picture in the device's media store, in the album 相机. */
    static void aPhotoOnTheDevice() throws Exception {
        // The same cache file is rewritten on each call with a real 40 by 30 PNG rather than
        // arbitrary bytes.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "room.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        putPhotoOnDevice(file);
    }

    /** Photo step: picks the device's picture from the album 相机 and waits for its upload. */
    static StepHousePicture addPhoto(MainRentalHouse wizard) {
        wizard.findViewById(R.id.select_picture).performClick();
        StepHousePicture picture = follow(wizard, StepHousePicture.class);
        pickDevicePhoto(picture);
        // The picture is expected at index 0, so houseList must be empty when this is called.
        waitFor(() -> app().houseList.size() == 1 && app().houseList.get(0).selected);
        return picture;
    }

    static void leavePhotos(MainRentalHouse wizard, StepHousePicture picture) {
        click(picture, R.id.back_btn);
        returnTo(wizard, picture);
    }

    /** From my listings: publishes a house in 望京西园 for {@code rent} through every step of the wizard. */
    public static void publish(HousingManage manage, String rent) throws Exception {
        aPhotoOnTheDevice();
        click(manage, R.id.add_house);
        MainRentalHouse wizard = follow(manage, MainRentalHouse.class);
        pickCommunity(wizard, "望京");
        describe(wizard, DESCRIPTION);
        setPrice(wizard, rent);
        // addPhoto runs first, and then leavePhotos closes the photo step back to the wizard.
        leavePhotos(wizard, addPhoto(wizard));
        // With every row filled, tv_hint_step acts as the publish button.
        click(wizard, R.id.tv_hint_step);
        waitForToast("添加成功，请等待示例平台审核");
        returnTo(manage, wizard);
    }

    @Test
    public void aHouseIsPublishedThroughEveryStepAndListed() throws Exception {
        HousingManage manage = HousingManageTest.openMyListings();
        aPhotoOnTheDevice();
        click(manage, R.id.add_house);
        MainRentalHouse wizard = follow(manage, MainRentalHouse.class);
        // Before a community is picked the main button only hints. Once one is picked it reads as
        // publish-now, as the check below shows.
        assertEquals("选择小区便可发布", text(wizard, R.id.tv_hint_step));

        pickCommunity(wizard, "望京");
        assertEquals("小区名称:朝阳望京西园", text(wizard, R.id.rental_sub2));
        assertEquals("立即发布", text(wizard, R.id.tv_hint_step));
        describe(wizard, DESCRIPTION);
        assertEquals(DESCRIPTION, text(wizard, R.id.rental_sub1));

        click(wizard, R.id.select_config);
        StepAddConfig config = follow(wizard, StepAddConfig.class);
        // Tapping the bed count and then the second bed icon sets two beds, shown as x2 here and
        // as 床*2 in the preview. Wi-Fi shows there as 无线X1.
        click(config, R.id.tv_nub_bed);
        click(config, R.id.iv_bed_02);
        click(config, R.id.is_Wifi);
        assertEquals("x2", text(config, R.id.tv_nub_bed));
        click(config, R.id.tv_ok);
        returnTo(wizard, config);

        setPrice(wizard, "5200");
        // The price row starts with the rent, two spaces and the check-in label. The date after it
        // moves with the day the test runs, so only the start is compared.
        assertTrue(text(wizard, R.id.rental_sub4).startsWith("5200元  入住时间:"));
        leavePhotos(wizard, addPhoto(wizard));

        click(wizard, R.id.tv_preview);
        HousePreview preview = follow(wizard, HousePreview.class);
        assertTrue(shows(preview, DESCRIPTION));
        assertTrue(shows(preview, "5200"));
        assertTrue(shows(preview, "床*2"));
        assertTrue(shows(preview, "无线X1"));

        click(wizard, R.id.tv_hint_step);
        waitForToast("添加成功，请等待示例平台审核");
        returnTo(manage, wizard);
        // The three seeded listings plus this one make 4, and the new one is first.
        waitFor(() -> manage.houses.size() == 4);
        String row = HousingManageTest.rowText(manage, 0, R.id.tv_address);
        assertTrue(row, row.contains("望京西园") && row.contains("5200"));
        assertEquals("待出租", manage.houses.get(0).statusText);
    }

    @Test
    public void leavingMidwayKeepsTheDraftWhichComesBackAndIsPublished() throws Exception {
        HousingManage manage = HousingManageTest.openMyListings();
        click(manage, R.id.add_house);
        MainRentalHouse wizard = follow(manage, MainRentalHouse.class);
        pickCommunity(wizard, "望京");
        describe(wizard, DESCRIPTION);
        setPrice(wizard, "5200");
        // The price line is kept to check that the draft restores it exactly.
        String priceLine = text(wizard, R.id.rental_sub4);
        click(wizard, R.id.back_btn);
        returnTo(manage, wizard);
        // origin 0 marks a local draft and origin 1 a server listing, as this test's two waits use
        // them.
        waitFor(() -> manage.houses.size() == 4 && manage.houses.get(0).origin == 0);
        assertEquals("未完成", HousingManageTest.rowText(manage, 0, R.id.tv_status));

        HousingManageTest.tapRow(manage, 0);
        MainRentalHouse draft = follow(manage, MainRentalHouse.class);
        // A tapped draft opens the wizard with the oper extra for editing a local draft, its rows
        // filled from what was saved.
        assertEquals("LOCAL_RENT_HOUSE_EDITOR", draft.getIntent().getStringExtra("oper"));
        assertEquals(DESCRIPTION, text(draft, R.id.rental_sub1));
        assertEquals("朝阳望京西园", text(draft, R.id.rental_sub2));
        assertEquals(priceLine, text(draft, R.id.rental_sub4));
        // The draft was left without a photo, so one is added now before publishing.
        aPhotoOnTheDevice();
        leavePhotos(draft, addPhoto(draft));
        click(draft, R.id.tv_hint_step);
        waitForToast("添加成功，请等待示例平台审核");
        returnTo(manage, draft);
        // the draft is gone and the house is the server's newest
        waitFor(() -> manage.houses.size() == 4 && manage.houses.get(0).origin == 1);
        assertTrue(HousingManageTest.rowText(manage, 0, R.id.tv_address).contains("5200"));
    }

    @Test
    public void eachStepRejectsWhatItCannotKeep() {
        HousingManage manage = HousingManageTest.openMyListings();
        click(manage, R.id.add_house);
        MainRentalHouse wizard = follow(manage, MainRentalHouse.class);

        click(wizard, R.id.add_title_describe);
        StepHouseDescribe describe = follow(wizard, StepHouseDescribe.class);
        // The description is refused first when empty, then at six characters. Both are shown by
        // dialog, and the step stays open.
        click(describe, R.id.tv_ok);
        assertTrue(dialogShows("请填写房源信息"));
        type(describe, R.id.et_houseEvaluate, "南北通透两居");
        click(describe, R.id.tv_ok);
        assertTrue(dialogShows("房屋描述不能少于10个字"));
        assertTrue(!describe.isFinishing());

        click(wizard, R.id.select_price);
        StepSetPrice price = follow(wizard, StepSetPrice.class);
        // The price step reports by toast instead: first an empty price, then a missing pay type.
        click(price, R.id.tv_ok);
        assertEquals("请填写价格", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        type(price, R.id.edittext_rental, "5200");
        click(price, R.id.tv_ok);
        assertEquals("请选择支付方式", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // A day before today is refused as soon as the date is confirmed, without trying finish.
        click(price, R.id.date_select_btn);
        android.app.DatePickerDialog date = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        date.updateDate(yesterday.get(Calendar.YEAR), yesterday.get(Calendar.MONTH), yesterday.get(Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("入住时间不能小于当前日期", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(!price.isFinishing());
    }

    @Test
    public void photosArePreviewedDeletedAndBrowsed() throws Exception {
        HousingManage manage = HousingManageTest.openMyListings();
        aPhotoOnTheDevice();
        click(manage, R.id.add_house);
        MainRentalHouse wizard = follow(manage, MainRentalHouse.class);
        wizard.findViewById(R.id.select_picture).performClick();
        StepHousePicture picture = follow(wizard, StepHousePicture.class);

        // the picker's preview shows the picked file before it is taken
        click(picture, R.id.tv_phone);
        GroupPicActivity albums = follow(picture, GroupPicActivity.class);
        assertTrue(shows(albums, "相机"));
        // The device album 相机 is the first group in the picker's grid.
        clickRow((AdapterView<?>) albums.findViewById(R.id.gridview), 0);
        ImageGridActivity grid = follow(albums, ImageGridActivity.class);
        // Preview with nothing chosen is refused. After the first image is tapped, the ok button
        // counts one.
        click(grid, R.id.btn_preview);
        assertEquals("还没选择图片!", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        AbsListView images = grid.findViewById(R.id.gridview);
        images.getAdapter().getView(0, null, images).findViewById(R.id.image).performClick();
        assertEquals("完成(1)", text(grid, R.id.btn_ok));
        click(grid, R.id.btn_preview);
        HouseImageEditBrowse edit = follow(grid, HouseImageEditBrowse.class);
        assertEquals("1/1", text(edit, R.id.tv_title));
        // The ok button on the grid closes the picker back through the album screen to the photo
        // step, which then uploads the picture.
        click(grid, R.id.btn_ok);
        returnTo(picture, albums);
        waitFor(() -> app().houseList.size() == 1 && app().houseList.get(0).selected);

        // browse it, then delete it there
        AdapterView<?> photos = picture.findViewById(R.id.noScrollgridview);
        clickRow(photos, 0);
        HouseImageBrowse browse = follow(picture, HouseImageBrowse.class);
        assertEquals("1/1", text(browse, R.id.tv_title));
        // Deleting the only photo closes the browser and leaves houseList empty.
        click(browse, R.id.photo_bt_del);
        waitForToast("删除成功");
        assertTrue(browse.isFinishing());
        assertEquals(0, app().houseList.size());

        // a second photo deleted from the grid's edit mode (the album read afresh: Robolectric
        // hands the picked items over without copying them)
        aPhotoOnTheDevice();
        pickDevicePhoto(picture);
        waitFor(() -> app().houseList.size() == 1 && app().houseList.get(0).selected);
        // In edit mode a grid tap selects the photo instead of browsing it, and delete_banner
        // removes the selection.
        click(picture, R.id.tv_edit);
        clickRow(photos, 0);
        click(picture, R.id.delete_banner);
        waitFor(() -> app().houseList.isEmpty());
        leavePhotos(wizard, picture);
        // With no photos left, the wizard's picture check box stays unticked.
        assertTrue(!((android.widget.CheckBox) wizard.findViewById(R.id.is_select_picture)).isChecked());
    }
}
