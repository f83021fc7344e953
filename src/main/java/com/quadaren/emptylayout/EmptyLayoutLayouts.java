/*
 * Layout resource ids EmptyLayout inflates for its empty, error and loading views.
 */
package com.quadaren.emptylayout;

public final class EmptyLayoutLayouts {

	public static final int emptyLayoutId = 2130903261;

	public static final int errorLayoutId = 2130903263;

	public static final int loadingLayoutId = 2130903264;

}
