/*
 * An empty public final class with no members or behaviour.
 */
package com.dordezo.main;

public final class MainPlaceholder {
}
