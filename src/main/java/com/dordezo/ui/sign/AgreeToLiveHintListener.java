/*
 * Shows the move-in explanation dialog. The dialog uses the agreeToLive string resource, the title
 * 确定入住说明 and a single acknowledge button.
 */
package com.dordezo.ui.sign;

import android.app.AlertDialog;
import android.view.View;

import com.dordezo.main.R;

final class AgreeToLiveHintListener implements View.OnClickListener
{
	final AgreeToLive activity;

	AgreeToLiveHintListener(AgreeToLive activity)
	{
		this.activity = activity;
	}

	public final void onClick(View paramView)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setMessage(activity.getResources().getString(R.string.agreeToLive)).setPositiveButton("我知道了", new AgreeHintDismissListener(this));
		// The dialog is stored on the activity before show(), because AgreeHintDismissListener
		// closes it through activity.dialog.
		activity.dialog = builder.create();
		activity.dialog.setTitle("确定入住说明");
		activity.dialog.show();
	}
}
