package com.dordezo.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.dordezo.JobTest;
import com.dordezo.ui.search.house.HouseInformation;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.File;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The camera is a stand-in, so the QR code reaches the scanner as a picture from the gallery (request 100). */
public class ScanHouseTest extends JobTest {

    /** The gallery: content://gallery/<n> has the file path in its _data column. */
    public static final class Gallery extends ContentProvider {
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[] {path});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues v) {
            return null;
        }

        @Override
        public int delete(Uri uri, String s, String[] a) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues v, String s, String[] a) {
            return 0;
        }
    }

    static ScanHouseActivity openScanner() {
        // the phone is on silent, so the scanner makes no beep (the host's media player can't play it under Java 17)
        android.media.AudioManager audio = (android.media.AudioManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.AUDIO_SERVICE);
        audio.setRingerMode(android.media.AudioManager.RINGER_MODE_SILENT);
        MainFrameLayout main = start(MainFrameLayout.class, new Intent(RuntimeEnvironment.getApplication(), MainFrameLayout.class));
        click(main, R.id.layout_scan);
        return follow(main, ScanHouseActivity.class);
    }

    /** Picks a picture holding this text as a QR code (null: a blank picture). */
    static void pick(ScanHouseActivity scanner, String text) throws Exception {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(300, 300, java.awt.image.BufferedImage.TYPE_INT_RGB);
        BitMatrix m = text == null ? null : new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300,
                Map.of(EncodeHintType.CHARACTER_SET, "UTF-8"));
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                image.setRGB(x, y, m != null && m.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        File file = File.createTempFile("qrcode", ".png");
        javax.imageio.ImageIO.write(image, "png", file);
        Gallery.path = file.getAbsolutePath();
        Robolectric.setupContentProvider(Gallery.class, "gallery");
        shadowOf(scanner).callOnActivityResult(100, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://gallery/1")));
    }

    @Test
    public void aHousesQrCodeOpensTheHouse() throws Exception {
        String sellId = stubCall("/main/", null, "p", "1").optJSONArray("docs").optJSONObject(0).optString("sellId");
        ScanHouseActivity scanner = openScanner();
        pick(scanner, "{\"house_sell_id\":\"" + sellId + "\",\"room_id\":\"0\"}");
        Intent next = nextIntent(scanner);
        assertEquals(HouseInformation.class.getName(), next.getComponent().getClassName());
        assertEquals(sellId, next.getStringExtra("sellid"));
        assertEquals("0", next.getStringExtra("roomId"));
        assertArrayEquals(new String[] {sellId, "0"}, next.getStringArrayExtra("value"));
        HouseInformation info = start(HouseInformation.class, next);
        waitFor(() -> shows(info, "望京西园"));
    }

    @Test
    public void otherPicturesAreRefused() throws Exception {
        ScanHouseActivity scanner = openScanner();
        pick(scanner, "https://example.org/");
        waitForToast("不是示例公寓房源二维码");
        pick(scanner, null);
        waitForToast("Scan failed!");
        assertEquals(null, shadowOf(scanner).getNextStartedActivity());
    }
}
