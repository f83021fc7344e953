package com.dordezo.newcontract;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.widget.GridView;

import com.dordezo.JobTest;
import com.dordezo.main.R;
import com.dordezo.ui.imageselect.GroupPicActivity;
import com.dordezo.ui.imageselect.ImageGridActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;

public class NewAddPictureTest extends JobTest {

    /** Stand-in for the device's media store: one album holding one photo file. */
    public static final class OneAlbum extends ContentProvider {
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(new String[] {"_id", "bucket_id", "bucket_display_name", "_data"});
            c.addRow(new Object[] {"7", "b1", "Camera", path});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void contractPhotosArePickedFromAnAlbumAndUploaded() throws Exception {
        File photo = File.createTempFile("lease", ".jpg");
        photo.deleteOnExit();
        Files.write(photo.toPath(), new byte[] {(byte) 0xff, (byte) 0xd8, 1, 2, 3});
        OneAlbum.path = photo.getPath();
        Robolectric.setupContentProvider(OneAlbum.class, "media");
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);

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
