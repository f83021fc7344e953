/*
 * Builds, without showing, a loading dialog from the loading_dialog layout; the message falls back
 * to a fixed default text when the given one is null or empty.
 */
package com.dordezo.widgets;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordezo.main.R;

public final class LoadingDialogFactory
{

	public static Dialog showLoadingDialog(Context context, String msg)
	{
		LayoutInflater inflater = LayoutInflater.from(context);
	    View v = inflater.inflate(R.layout.loading_dialog, null);
	    // Only the dialog_view container becomes the dialog content, not the inflated root.
	    LinearLayout layout = (LinearLayout)v.findViewById(R.id.dialog_view);
	 
	    TextView tipTextView = (TextView)v.findViewById(R.id.tipTextView); // 获取提示信息视图
	 
	    if (!TextUtils.isEmpty(msg))
	    {
	    	tipTextView.setText(msg);
	    }
	    else
	    {
	    	tipTextView.setText("载入中...");
	    }
	     
	    // The returned dialog is not shown yet; the caller must show and later dismiss it.
	    Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);// 创建自定义样式dialog

	    loadingDialog.setCanceledOnTouchOutside(false);
	    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
	    		LinearLayout.LayoutParams.MATCH_PARENT);
	    loadingDialog.setContentView(layout, layoutParams);// 设置布局

	     return loadingDialog;
	}
}
