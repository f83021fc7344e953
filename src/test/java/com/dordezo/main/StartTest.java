package com.dordezo.main;


import android.content.Intent;
import android.widget.ListView;

import com.dordezo.JobTest;

import org.junit.Test;

public class StartTest extends JobTest {

    @Test
    public void firstLaunchShowsTheGuideThenTheHomeListOfHouses() {
        HomeIndexActivity index = start(HomeIndexActivity.class, new Intent(Intent.ACTION_MAIN));
        WelcomeActivity welcome = follow(index, WelcomeActivity.class);
        click(welcome, R.id.startBtn);
        MainFrameLayout main = follow(welcome, MainFrameLayout.class);
        ListView list = main.findViewById(R.id.lv_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 2);
    }

    @Test
    public void theSeedLandlordLogsIn() {
        MainFrameLayout main = logIn(LANDLORD, LANDLORD_PASSWORD);
        org.junit.Assert.assertTrue(com.dordezo.utils.UserInfoChecker.isUserInfoComplete(main));
    }
}
