package com.dordezo.widgets;

import android.app.Activity;
import android.content.Intent;

import com.dordezo.ui.search.house.SeekHouseImage;

import java.util.ArrayList;

/**
 * Opens the full-screen image pager on the first of the given photos.
 */
public final class PhotoViewer
{

    private PhotoViewer()
    {
    }

    public static void show(Activity activity, ArrayList<String> photos)
    {
        Intent intent = new Intent(activity, SeekHouseImage.class);
        intent.putExtra("list", photos);
        intent.putExtra("position", 0);
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }
}
