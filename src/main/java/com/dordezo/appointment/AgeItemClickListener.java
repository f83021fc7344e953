/*
 * Handles a tap on an age option in a picker dialog: it copies the chosen row's text into the
 * showAgeView field of the AppointmentShowHouse screen, then closes the dialog.
 */
package com.dordezo.appointment;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.TextView;

import com.dordezo.main.R;

final class AgeItemClickListener implements OnItemClickListener {

    final AppointmentShowHouse showHouse;
    private final Dialog       dialog;

    AgeItemClickListener(AppointmentShowHouse showHouse, Dialog dialog) {
        this.showHouse = showHouse;
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Each row layout must contain a TextView with id R.id.tv_age_context; otherwise
        // findViewById returns null and the getText call below fails.
        TextView tvItem = (TextView) view.findViewById(R.id.tv_age_context);
        // an empty item falls back to "80后"
        if (tvItem.getText().equals("")) {
            showHouse.showAgeView.setText("80后");
        } else {
            showHouse.showAgeView.setText(tvItem.getText().toString());
        }
        // Both branches fill the field first, so the dialog always closes with an age already set.
        dialog.dismiss();
    }

}
