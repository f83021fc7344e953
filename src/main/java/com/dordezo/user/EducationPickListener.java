/*
 * Handles a tap on a row of the education picker: copies the row's text into the profile's degree
 * field, records the chosen index and closes the dialog.
 */
package com.dordezo.user;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.TextView;

import com.dordezo.main.R;

final class EducationPickListener implements OnItemClickListener {
    private final Dialog dialog;
    final UserInfomationData userInfo;

    EducationPickListener(UserInfomationData userInfomationData, Dialog dialog2) {
        this.userInfo = userInfomationData;
        this.dialog = dialog2;
    }

    public final void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        TextView tvEduContext = (TextView) arg1.findViewById(R.id.tv_edu_context);
        // An empty row shows the unset text and leaves educationIndex unchanged.
        if (TextUtils.isEmpty(tvEduContext.getText())) {
            this.userInfo.degreeText.setText("未设置");
        } else {
            this.userInfo.degreeText.setText(tvEduContext.getText());
            // educationIndex is one-based: it is the adapter item id at the tapped position plus
            // one, so id 0 is stored as 1.
            this.userInfo.educationIndex = (int) (this.userInfo.degreeList.getItemIdAtPosition(arg2) + 1);
        }
        // The picker dialog is dismissed on both branches.
        this.dialog.dismiss();
    }
}
