package com.dordezo.ui.search.house;

/**
 * Type of HouseInformation.detailHolder; the screen declares the field but sets and reads nothing
 * through it.
 */
final class HouseDetailHolder {
}
