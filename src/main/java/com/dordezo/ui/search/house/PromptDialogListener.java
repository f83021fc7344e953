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
        HouseInformation.resetFilter(this.information);
    }
}
