/*
 * Static fields shared by all code in the process; they keep their values until some code assigns
 * them, and each list is one shared instance.
 */
package com.dordezo.model;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public final class GlobalState {
	public static boolean showHint = true;
	public static List<Bitmap> selectedBitmaps = new ArrayList<Bitmap>();
	public static List<String> selectedPaths = new ArrayList<String>();
	public static int pageIndex = 0;
	public static int lastIndex = -1;
}
