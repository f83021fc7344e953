/*
 * Cancel action of the already-registered dialog built by PageHolder; its empty onClick leaves
 * UserForgetStep1 as it was.
 */
package com.dordezo.fragment;

import android.view.View;

final class ExistCancelClickListener implements View.OnClickListener {

    @SuppressWarnings("unused")
    final PageHolder owner;

    ExistCancelClickListener(PageHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
    }

}
