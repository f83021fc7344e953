/*
 * Resource ids EmptyLayout uses for each placeholder's click target and default message view.
 */
package com.quadaren.emptylayout;

public final class EmptyLayoutIds {

	public static final int emptyClickId = 2131100739;

	public static final int errorClickId = 2131100743;

	public static final int loadingClickId = 2131100744;

	public static final int defaultTextId = 2131100738;

}
