package com.dordezo.ui.search.house;

import android.view.View;

/**
 * Runs on 确定 of the reset prompt: the detail goes back to its first photo and to the top.
 */
final class PromptDialogListener implements View.OnClickListener {
    final HouseInformation information;

    PromptDialogListener(HouseInformation information) {
        this.information = information;
    }

    @Override
    public final void onClick(View view) {
        if (this.information.pagerAdapter != null && this.information.pagerAdapter.getCount() > 0) {
            this.information.headViewPager.setCurrentItem(0, false);
        }
        this.information.scrollView.scrollToOffset(0, 0);
    }
}
