/*
 * A package-private type that declares no fields and no methods.
 */
package com.dordezo.ui.search.house;

final class HouseDetailHolder {
}
