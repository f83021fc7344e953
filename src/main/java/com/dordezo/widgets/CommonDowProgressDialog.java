package com.dordezo.widgets;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

import com.dordezo.main.R;

/**
 * Shows the progress of the app download. The sizes may be set from the download thread.
 */
public class CommonDowProgressDialog extends Dialog
{

    private final ProgressBar progressBar;

    public CommonDowProgressDialog(Context context)
    {
        super(context, R.style.AlertDialogStyle);
        setContentView(R.layout.common_download_progress_dialog);
        progressBar = (ProgressBar) findViewById(R.id.pb_download);
    }

    public void setMaxSize(int size)
    {
        progressBar.setMax(size);
    }

    public void setDownloadedSize(int size)
    {
        progressBar.setProgress(size);
    }
}
