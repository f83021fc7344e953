/*
 * Opens the About screen from the main screen's drawer item and checks that its back button
 * finishes it.
 */
package com.dordezo.ohter;

import static org.junit.Assert.assertTrue;


import com.dordezo.JobTest;
import com.dordezo.main.MainFrameLayout;
import com.dordezo.main.R;

import org.junit.Test;

public class AboutUsTest extends JobTest {

    @Test
    public void theDrawersAboutUsOpensAndBackCloses() {
        MainFrameLayout main = openMain();
        click(main, R.id.layout_aboutUs);
        AboutUs about = follow(main, AboutUs.class);
        click(about, R.id.back_btn);
        assertTrue(about.isFinishing());
    }
}
