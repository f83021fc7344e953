/*
 * Writes a five-byte .jpg temp file, puts it on the simulated device and picks it in the contract
 * form's photo step. It then checks the application-wide photo list for one selected entry with a
 * label. After going back, the form's picture pager must show exactly one page.
 */
package com.dordezo.newcontract;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;


import com.dordezo.JobTest;
import com.dordezo.main.R;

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
        pickDevicePhoto(pictures);
        // The photo list lives on the application (form.app), so it can be read through the form
        // while the photo step is still open.
        waitFor(() -> form.app.houseList.size() == 1 && form.app.houseList.get(0).selected);
        assertFalse(form.app.houseList.get(0).label.isEmpty());
        click(pictures, R.id.back_btn);
        returnTo(form, pictures);
        assertEquals(1, form.picturePager.getAdapter().getCount());
    }
}
