/*
 * Wraps the context in a TintContextWrapper with the given colour when both platform overscroll
 * drawables resolve, and otherwise returns it unchanged.
 */
package com.dordezo.utils;

import android.content.Context;
import android.content.res.Resources;

public final class OverscrollWrapper {

	static int overscrollEdgeId;
	static int overscrollGlowId;

	public static Context wrapContext(Context context,int color) {
		Resources res = context.getResources();
		// getIdentifier returns 0 for a missing resource, so each id is looked up again only while
		// it is still 0.
		if (overscrollEdgeId == 0) {
			overscrollEdgeId = res.getIdentifier("android:drawable/overscroll_edge", null, null);
		}
		if (overscrollGlowId == 0) {
			overscrollGlowId = res.getIdentifier("android:drawable/overscroll_glow", null, null);
		}
		return overscrollEdgeId == 0 || overscrollGlowId == 0 ? context : new TintContextWrapper(context,color);
	}
}
