/*
 * Holds thirty-two public static final int arrays as shared constants, ranging from an empty array
 * to one with nineteen values. The class has no methods, so its only role is to let other code
 * read these arrays by name. Each array lists its values in ascending order.
 */
package com.dordezo.main;

//自定义控件的属性数组
public final class StyleableAttrs {
	/**
	 * final fixes only the array reference: any code can still assign an element, and every reader
	 * sees the change because all share this one instance. Set01 holds the 19 consecutive values
	 * from its first to its last.
	 */
	public static final int[] styleableSet01 = { 2130772053, 2130772054,
			2130772055, 2130772056, 2130772057, 2130772058, 2130772059,
			2130772060, 2130772061, 2130772062, 2130772063, 2130772064,
			2130772065, 2130772066, 2130772067, 2130772068, 2130772069,
			2130772070, 2130772071 };

	/**
	 * One-element array, so index 0 is its only valid position.
	 */
	public static final int[] styleableSet02 = { 16842931 };

	public static final int[] styleableSet03 = { 2130772016, 2130772017,
			2130772018, 2130772019, 2130772020, 2130772021, 2130772022 };

	public static final int[] styleableSet04 = { 16843071 };

	/**
	 * Zero-length array: a loop over it runs no times, and reading index 0 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static final int[] styleableSet05 = {};

	/**
	 * Every value here also appears in Set01, but the two are separate arrays, so editing one
	 * leaves the other unchanged.
	 */
	public static final int[] styleableSet06 = { 2130772054, 2130772058,
			2130772059, 2130772063, 2130772065 };

	public static final int[] styleableSet07 = { 2130772122, 2130772123 };

	public static final int[] styleableSet08 = { 2130772127, 2130772128 };

	public static final int[] styleableSet09 = { 16842948, 16842964,
			2130772143, 2130772145, 2130772147, 2130772148, 2130772149,
			2130772150, 2130772151 };

	public static final int[] styleableSet10 = { 2130772125 };

	public static final int[] styleableSet11 = { 2130772011, 2130772012,
			2130772013, 2130772014, 2130772015 };

	/**
	 * Shares 16842964 and 2130772144 with Set27 and Set28, and shares 16842964 with Set09; a value
	 * repeated across arrays must be edited in each one.
	 */
	public static final int[] styleableSet12 = { 16842964, 2130772143,
			2130772144, 2130772145, 2130772146, 2130772152, 2130772153 };

	public static final int[] styleableSet13 = { 2130772062, 2130772101,
			2130772102 };

	public static final int[] styleableSet14 = { 16842766, 16842960,
			16843156, 16843230, 16843231, 16843232 };

	/**
	 * Positions are the only link between a value and any index used with it. Inserting or
	 * removing an element shifts every later position, which here spans seventeen entries.
	 */
	public static final int[] styleableSet15 = { 16842754, 16842766,
			16842960, 16843014, 16843156, 16843230, 16843231, 16843233,
			16843234, 16843235, 16843236, 16843237, 16843375, 2130772093,
			2130772094, 2130772095, 2130772096 };

	public static final int[] styleableSet16 = { 16842926, 16843052,
			16843053, 16843054, 16843055, 16843056, 16843057, 16843829 };

	public static final int[] styleableSet17 = { 2130771972, 2130771973,
			2130771974, 2130771975, 2130771976, 2130771977, 2130771978,
			2130771979, 2130771980, 2130771981 };

	public static final int[] styleableSet18 = { 2130771992, 2130771993,
			2130771994, 2130771995, 2130771996, 2130771997, 2130771998,
			2130771999, 2130772000, 2130772001, 2130772002, 2130772003,
			2130772004, 2130772005, 2130772006, 2130772007, 2130772008,
			2130772009, 2130772010 };

	public static final int[] styleableSet19 = { 2130771968, 2130771969,
			2130771970, 2130771971 };

	public static final int[] styleableSet20 = { 16843039, 16843296,
			16843364, 2130772106, 2130772107 };

	public static final int[] styleableSet21 = { 2130772129, 2130772130,
			2130772131, 2130772132, 2130772133 };

	public static final int[] styleableSet22 = { 16842927, 16843125,
			16843126, 16843362, 16843436, 16843437, 2130772097, 2130772098,
			2130772099, 2130772100 };

	public static final int[] styleableSet23 = { 2130771982, 2130771983,
			2130771984, 2130771985, 2130771986 };

	public static final int[] styleableSet24 = { 2130771988, 2130771989,
			2130771990, 2130771991 };

	public static final int[] styleableSet25 = { 2130772126 };

	public static final int[] styleableSet26 = { 2130772087, 2130772088,
			2130772089, 2130772090, 2130772091, 2130772092 };

	public static final int[] styleableSet27 = { 16842901, 16842904,
			16842964, 2130772144, 2130772154, 2130772155, 2130772156,
			2130772157, 2130772158, 2130772159, 2130772160, 2130772161,
			2130772162, 2130772163, 2130772164 };

	public static final int[] styleableSet28 = { 16842964, 2130772144,
			2130772165, 2130772166, 2130772167 };

	public static final int[] styleableSet29 = { 16842970, 2130772072,
			2130772073 };

	public static final int[] styleableSet30 = { 2130772137, 2130772138,
			2130772139, 2130772140, 2130772141, 2130772142 };

	public static final int[] styleableSet31 = { 2130772135, 2130772136 };

	public static final int[] styleableSet32 = { 2130772134 };
}
