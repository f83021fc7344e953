/*
 * Wraps a Dialog that holds the inflated alert layout, filled through chained setters that each
 * return this. builder() inflates the views and creates the Dialog; the setters then fill in text
 * and record which buttons were set, and show() lays out the buttons from those records before
 * showing. Calling builder() again replaces the views and the Dialog, so anything set before that
 * call is lost.
 */
package com.dordezo.widgets;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordezo.main.R;

/**
 * Alert with a title, a message and up to two buttons. builder() must be called first; a dialog
 * shown without buttons gets a single "确定" that closes it.
 */
public class MAlertDialog
{

    private final Context context;
    /**
     * Package-private, so other classes in com.dordezo.widgets can reach the dialog, its view and
     * the closing animation.
     */
    Dialog alertDialog;
    View dialogView;
    Animation dismissAnimation;
    private TextView titleText;
    private TextView msgText;
    private Button negButton;
    private Button posButton;
    private ImageView lineImage;
    /**
     * Set by the button setters and read only by setLayout(); nothing turns them back to false.
     */
    private boolean showPosButton;
    private boolean showNegButton;

    public MAlertDialog(Context context)
    {
        this.context = context;
    }

    public MAlertDialog builder()
    {
        dialogView = LayoutInflater.from(context).inflate(R.layout.view_alert_dialog, null);
        // The setters dereference these views, so calling one before builder() or create() throws
        // a NullPointerException.
        titleText = (TextView) dialogView.findViewById(R.id.txt_title);
        msgText = (TextView) dialogView.findViewById(R.id.txt_msg);
        negButton = (Button) dialogView.findViewById(R.id.btn_neg);
        posButton = (Button) dialogView.findViewById(R.id.btn_pos);
        lineImage = (ImageView) dialogView.findViewById(R.id.img_line);
        dismissAnimation = AnimationUtils.loadAnimation(context, R.anim.alert_dialog_out);

        alertDialog = new Dialog(context, R.style.AlertDialogStyle);
        alertDialog.setContentView(dialogView);
        return this;
    }

    public MAlertDialog create()
    {
        return builder();
    }

    public MAlertDialog setTitle(String title)
    {
        titleText.setText(title);
        // A null or empty title hides the title view, so a message-only alert has no blank header;
        // setMsg makes no such check.
        titleText.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    public MAlertDialog setMsg(String msg)
    {
        msgText.setText(msg);
        return this;
    }

    public MAlertDialog setMessage(String msg)
    {
        return setMsg(msg);
    }

    public MAlertDialog setMessageText(String msg)
    {
        return setMsg(msg);
    }

    public MAlertDialog setPositiveButton(String text, View.OnClickListener listener)
    {
        showPosButton = true;
        posButton.setText(text);
        // The caller's listener is wrapped with this dialog in AnimatedDismissClickListener; the
        // negative button uses DismissClickListener instead.
        posButton.setOnClickListener(new AnimatedDismissClickListener(this, listener));
        return this;
    }

    public MAlertDialog setPositiveButton(String text, DialogInterface.OnClickListener listener)
    {
        // Adapts the DialogInterface listener into a View listener tagged BUTTON_POSITIVE, then
        // goes through the View overload, so it is wrapped again and the flag is set.
        return setPositiveButton(text,
                new DialogButtonClickListener(this, listener, DialogInterface.BUTTON_POSITIVE));
    }

    public MAlertDialog setNegativeButton(String text, View.OnClickListener listener)
    {
        showNegButton = true;
        negButton.setText(text);
        negButton.setOnClickListener(new DismissClickListener(this, listener));
        return this;
    }

    public MAlertDialog setNegativeButton(String text, DialogInterface.OnClickListener listener)
    {
        return setNegativeButton(text,
                new DialogButtonClickListener(this, listener, DialogInterface.BUTTON_NEGATIVE));
    }

    /** The left button (where the negative one sits). */
    public MAlertDialog setFirstButton(String text, View.OnClickListener listener)
    {
        return setNegativeButton(text, listener);
    }

    /** The right button (where the positive one sits). */
    public MAlertDialog setSecondButton(String text, View.OnClickListener listener)
    {
        return setPositiveButton(text, listener);
    }

    private void setLayout()
    {
        // With neither button set, the positive button gets the default label and an
        // AnimateDismissClickListener with no caller listener, and both flags stay false.
        if (!showPosButton && !showNegButton)
        {
            posButton.setText("确定");
            posButton.setVisibility(View.VISIBLE);
            posButton.setOnClickListener(new AnimateDismissClickListener(this));
        }
        if (showPosButton)
        {
            posButton.setVisibility(View.VISIBLE);
        }
        if (showNegButton)
        {
            negButton.setVisibility(View.VISIBLE);
        }
        // The divider shows only when both buttons are set; a positive button alone, a negative
        // button alone, or the default button each leave it GONE.
        lineImage.setVisibility(showPosButton && showNegButton ? View.VISIBLE : View.GONE);
    }

    public void show()
    {
        // Layout runs on every show, so a button added after an earlier show appears the next
        // time.
        setLayout();
        alertDialog.show();
    }

    public void showDialog()
    {
        show();
    }
}
