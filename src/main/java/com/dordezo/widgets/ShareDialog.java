/*
 * Builds and shows a bottom-anchored share sheet with four buttons, each reporting its own index
 * to the caller's listener and then closing the sheet. The buttons close it through the static
 * field, so they close whichever dialog the field holds when clicked.
 */
package com.dordezo.widgets;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.dordezo.main.R;

public final class ShareDialog
{

    /**
     * Replaced on every showShareDialog call.
     */
    public static Dialog dialog;
    
	public static Dialog showShareDialog(Context context, IndexChangeListener listener)
	{
		dialog = new Dialog(context, R.style.ActionSheet2);
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		LinearLayout layout = (LinearLayout)inflater.inflate(R.layout.dialog_share, null);
		
		// Indexes sent: btn_pengyouquan 0, btn_weixin 1, btn_kongjian 2, btn_qq_haoyou 3.
		LinearLayout layout1 = (LinearLayout)layout.findViewById(R.id.btn_pengyouquan);
		layout1.setOnClickListener(new FriendsCircleClickListener(listener));
		
		LinearLayout layout2 = (LinearLayout)layout.findViewById(R.id.btn_weixin);
		layout2.setOnClickListener(new WeChatClickListener(listener));
		
        LinearLayout layout3 = (LinearLayout)layout.findViewById(R.id.btn_kongjian);
        layout3.setOnClickListener(new QzoneClickListener(listener));
		
        LinearLayout layout4 = (LinearLayout)layout.findViewById(R.id.btn_qq_haoyou);
        layout4.setOnClickListener(new QqClickListener(listener));
		
        layout.setMinimumWidth(10000);
		
		Window w = dialog.getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        lp.x = 0;
        lp.y = -1000;
        lp.gravity = Gravity.BOTTOM;
        dialog.onWindowAttributesChanged(lp);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(layout);
        // The returned dialog is already showing.
        dialog.show();
        
        return dialog;
	}
}
