/*
 * Feeds WXEntryActivity the share result codes -2, -4 and -3 through weChatAnswers and checks that
 * each shows its own toast and finishes the activity. The two arrays pair by index, so code -4
 * expects the second message.
 */
package com.dordezo.main.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dordezo.JobTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** WeChat comes back to WXEntryActivity with the share's result code. */
public class WXEntryTest extends JobTest {

    @Test
    public void eachWeChatResultCodeShowsItsMessageAndCloses() {
        int[] codes = {-2, -4, -3};
        String[] messages = {"分享取消", "分享被拒绝", "分享返回"};
        for (int i = 0; i < codes.length; i++) {
            WXEntryActivity entry = weChatAnswers(codes[i]);
            assertEquals(messages[i], ShadowToast.getTextOfLatestToast());
            assertTrue(entry.isFinishing());
        }
    }
}
