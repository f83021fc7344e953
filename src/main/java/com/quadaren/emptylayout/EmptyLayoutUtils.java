/*
 * Declares a final, public class that has no declared members.
 */
package com.quadaren.emptylayout;

public final class EmptyLayoutUtils {

}
