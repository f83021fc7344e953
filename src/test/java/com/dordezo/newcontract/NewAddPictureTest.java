package com.dordezo.newcontract;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.GridView;

import com.dordezo.JobTest;
import com.dordezo.main.R;
import com.dordezo.ui.imageselect.GroupPicActivity;
import com.dordezo.ui.imageselect.ImageGridActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class NewAddPictureTest extends JobTest {

    @Test
    public void contractPhotosArePickedFromAnAlbumAndUploaded() throws Exception {
        File photo = File.createTempFile("lease", ".jpg");
        photo.deleteOnExit();
        Files.write(photo.toPath(), new byte[] {(byte) 0xff, (byte) 0xd8, 1, 2, 3});
        putPhotoOnDevice(photo);

        NewCreateSignContract form = NewCreateSignContractTest.openNewContract();
        NewAddPicture pictures = NewCreateSignContractTest.step(form, R.id.new_select_picture, NewAddPicture.class);
        click(pictures, R.id.tv_phone);
        android.content.Intent albumsIntent = nextIntent(pictures);
        GroupPicActivity albums = start(GroupPicActivity.class, albumsIntent);
        GridView albumGrid = albums.findViewById(R.id.gridview);
        albumGrid.performItemClick(albumGrid.getAdapter().getView(0, null, albumGrid), 0, 0);
        ImageGridActivity grid = follow(albums, ImageGridActivity.class);
        GridView images = grid.findViewById(R.id.gridview);
        images.getAdapter().getView(0, null, images).findViewById(R.id.image).performClick();
        click(grid, R.id.btn_ok);
        assertTrue(grid.isFinishing());

        org.robolectric.Shadows.shadowOf(pictures).receiveResult(albumsIntent, android.app.Activity.RESULT_CANCELED, null);
        idle();
        waitFor(() -> form.app.houseList.size() == 1 && form.app.houseList.get(0).selected);
        assertFalse(form.app.houseList.get(0).label.isEmpty());
        click(pictures, R.id.back_btn);
        NewCreateSignContractTest.backTo(form, pictures);
        assertEquals(1, form.picturePager.getAdapter().getCount());
    }
}
