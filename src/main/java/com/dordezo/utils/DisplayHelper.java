/*
 * Returns the default display of the window manager obtained from the given activity's system
 * services.
 */
package com.dordezo.utils;

import android.app.Activity;
import android.content.Context;
import android.view.Display;
import android.view.WindowManager;

/**
 * helper for getting the default Display object
 */
public final class DisplayHelper {

    public static Display getDisplay(Activity activity) {
        return ((WindowManager)activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
    }
}
