/*
 * Toggles an ExpandableView on click. A shown content view is collapsed through the widget. A
 * hidden one is opened directly: the owner's default reward view is toggled, the tag is set, and
 * the content is made visible.
 */
package com.dordezo.ui.search.house;

import android.view.View;

import com.dordezo.widgets.ExpandableView;

final class ExpandToggleClickListener implements View.OnClickListener {
    final HouseInformation owner;
    private final ExpandableView expandableView;

    ExpandToggleClickListener(HouseInformation paramHouseInformation, ExpandableView paramExpandableView) {
        this.owner = paramHouseInformation;
        this.expandableView = paramExpandableView;
    }

    @Override
    public final void onClick(View paramView) {
        // isShown is true only when the view and all its ancestors are visible, so content inside
        // a hidden parent takes the expand branch.
        if (this.expandableView.contentView.isShown()) {
            this.expandableView.collapse();
        } else {
            HouseInformation.toggleDefaultRewardView(this.owner);
            this.expandableView.setTag("0");
            this.expandableView.contentView.setVisibility(View.VISIBLE);
        }
    }
}
