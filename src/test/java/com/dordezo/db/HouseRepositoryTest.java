/*
 * Saves the publish-house draft held in GlobalApplication's cacheModel and houseList through
 * HouseRepository, then lists it and loads it back. Drafts are tied to app.userName, so listing
 * under another user returns none. loadHouse writes the saved values back into the app-wide
 * cacheModel and houseList, which the tests clear first so that the reloaded values can only come
 * from the store.
 */
package com.dordezo.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dordezo.main.GlobalApplication;
import com.dordezo.model.HouseInfo2;
import com.dordezo.model.OptionItem;
import com.dordezo.utils.DateFormatUtils;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HouseRepositoryTest {

    @Test
    public void aSavedDraftIsListedAndLoadedBackForItsOwnerOnly() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        GlobalApplication app = (GlobalApplication) activity.getApplication();
        HouseRepository drafts = new HouseRepository(activity, activity);
        app.userName = "13800000000";
        app.cacheModel.community.name = "阳光小区,3室1厅";
        app.cacheModel.price = "2500";
        app.cacheModel.minPrice = "1";
        app.cacheModel.maxPrice = "3";
        app.cacheModel.setting.bed = 2;
        app.cacheModel.setting.wifi = true;
        OptionItem image = new OptionItem();
        image.label = "cover";
        image.value = "img-1";
        app.houseList.add(image);
        drafts.insertHouse();

        List<HouseInfo2> list = drafts.getHouses();
        assertEquals(1, list.size());
        HouseInfo2 draft = list.get(0);
        // The comma in the saved name splits into community 阳光小区 and layout 3室1厅, the image is the
        // first photo's value, and agencyName reads 整租.
        assertEquals("阳光小区 3室1厅 img-1 整租", draft.community + " " + draft.layout + " " + draft.image + " " + draft.agencyName);
        // publishDate is the save day in yyyy-MM-dd form.
        assertEquals(DateFormatUtils.format(System.currentTimeMillis(), "yyyy-MM-dd"), draft.publishDate);

        // After the reset and clear, every value checked below must come from the stored draft.
        app.cacheModel.reset();
        app.houseList.clear();
        drafts.loadHouse(draft.id);
        // minPrice 1 and maxPrice 3 are read here as 押1付3.
        assertEquals("阳光小区,3室1厅 2500 押1付3", app.cacheModel.community.name + " " + app.cacheModel.price
                + " 押" + app.cacheModel.minPrice + "付" + app.cacheModel.maxPrice);
        assertEquals(2, app.cacheModel.setting.bed);
        assertTrue(app.cacheModel.setting.wifi);
        assertEquals("img-1", app.houseList.get(0).value);

        // Only userName changes, and the same draft is no longer listed.
        app.userName = "13900000000";
        assertTrue(drafts.getHouses().isEmpty());
    }

    @Test
    public void aDraftWithAPhotoNotYetUploadedLoadsBackWithAnEmptyPhoto() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        GlobalApplication app = (GlobalApplication) activity.getApplication();
        HouseRepository drafts = new HouseRepository(activity, activity);
        app.userName = "13800000000";
        app.cacheModel.community.name = "阳光小区,3室1厅";
        OptionItem image = new OptionItem();
        image.label = "cover";
        // An empty value stands for a photo that has no uploaded id yet.
        image.value = "";
        app.houseList.add(image);
        drafts.insertHouse();

        List<HouseInfo2> list = drafts.getHouses();
        assertEquals(1, list.size());
        assertEquals("", list.get(0).image);

        app.houseList.clear();
        drafts.loadHouse(list.get(0).id);
        assertEquals(1, app.houseList.size());
        assertEquals("cover", app.houseList.get(0).label);
        // The photo row comes back with its label even though its value is empty.
        assertEquals("", app.houseList.get(0).value);
    }
}
