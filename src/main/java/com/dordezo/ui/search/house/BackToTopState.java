package com.dordezo.ui.search.house;

/**
 * A package-wide static mode for the back-to-top button. While it is 0, showing the header also
 * slides the button out of view.
 */
final class BackToTopState {
    static int mode;
}
