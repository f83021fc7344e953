/*
 * Holds a single static int that any class in this package can read or write; it starts at zero.
 */
package com.dordezo.ui.search.house;

public final class SearchStateHolder {
    static int value;
}
