package com.dordezo.widgets;

import android.app.Activity;
import android.view.View;

/**
 * Asks the user to confirm; the listener runs on 确定.
 */
public final class PromptDialog
{

    private PromptDialog()
    {
    }

    public static void show(Activity activity, View.OnClickListener listener)
    {
        new MAlertDialog(activity).builder()
                .setMsg("确定要重置吗？")
                .setPositiveButton("确定", listener)
                .setNegativeButton("取消", new NoOpClickListener())
                .show();
    }
}
