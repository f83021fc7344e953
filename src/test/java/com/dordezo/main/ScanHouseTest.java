/*
 * Checks how ScanHouseActivity reads QR codes. A JSON code naming a house opens HouseInformation,
 * other text or a picture without a code only shows a toast, and an empty JSON object still opens
 * HouseInformation with empty extras. openScanner reaches the scanner through the drawer's scan
 * item. pick draws the code with ZXing into a 300 by 300 PNG and hands it over through
 * onActivityResult with request 100, after which each test reads the next started intent.
 */
package com.dordezo.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.dordezo.JobTest;
import com.dordezo.ui.search.house.HouseInformation;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.File;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The camera is a stand-in, so the QR code reaches the scanner as a picture from the gallery (request 100). */
public class ScanHouseTest extends JobTest {

    static ScanHouseActivity openScanner() {
        // the phone is on silent, so the scanner makes no beep (the host's media player can't play it under Java 17)
        android.media.AudioManager audio = (android.media.AudioManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.AUDIO_SERVICE);
        audio.setRingerMode(android.media.AudioManager.RINGER_MODE_SILENT);
        MainFrameLayout main = openMain();
        click(main, R.id.layout_scan);
        return follow(main, ScanHouseActivity.class);
    }

    /** Picks a picture holding this text as a QR code (null: a blank picture). */
    static void pick(ScanHouseActivity scanner, String text) throws Exception {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(300, 300, java.awt.image.BufferedImage.TYPE_INT_RGB);
        // A null text leaves m null, so every pixel is painted white and the picture holds no code
        // to find.
        BitMatrix m = text == null ? null : new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300,
                Map.of(EncodeHintType.CHARACTER_SET, "UTF-8"));
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                // The matrix is requested at the image's own 300 by 300 size, so x and y index it
                // directly, and a set cell is painted black.
                image.setRGB(x, y, m != null && m.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        File file = File.createTempFile("qrcode", ".png");
        javax.imageio.ImageIO.write(image, "png", file);
        putPhotoOnDevice(file);
        // The result carries a fixed content URI, and the scanner must read the picked picture
        // through it.
        shadowOf(scanner).callOnActivityResult(100, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/1")));
    }

    @Test
    public void aHousesQrCodeOpensTheHouse() throws Exception {
        String sellId = houses()[0];
        ScanHouseActivity scanner = openScanner();
        // The keys house_sell_id and room_id come back as the "sellid" and "roomId" extras and, in
        // that order, as the "value" array.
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
        // A URL decodes as a valid QR code but is not the house JSON, so it gets the refusal
        // toast, while the blank picture fails to decode at all.
        pick(scanner, "https://example.org/");
        waitForToast("不是示例公寓房源二维码");
        pick(scanner, null);
        waitForToast("Scan failed!");
        // Neither picture starts an activity.
        assertEquals(null, shadowOf(scanner).getNextStartedActivity());
    }

    @Test
    public void anEmptyJsonQrCodeDoesNotCrashTheScanner() throws Exception {
        ScanHouseActivity scanner = openScanner();
        pick(scanner, "{}");
        Intent next = nextIntent(scanner);
        assertEquals(HouseInformation.class.getName(), next.getComponent().getClassName());
        // With no keys, sellid is an empty string and the key and value arrays are empty, not
        // null.
        assertEquals("", next.getStringExtra("sellid"));
        assertArrayEquals(new String[0], next.getStringArrayExtra("key"));
        assertArrayEquals(new String[0], next.getStringArrayExtra("value"));
    }
}
