/*
 * A direction set by markIncreased()/increase() or markDecreased()/decrease() is used up by the
 * very next setText, which starts a Rotate3DAnimation lasting DURATION ms. A setText with no
 * direction pending only sets the text.
 */
package com.dordezo.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A number label whose next text rolls in upwards after increase() or downwards after
 * decrease().
 */
public class RotateTextView extends TextView
{

    private static final int NONE = 0;
    private static final int UP = 1;
    private static final int DOWN = 2;
    private static final long DURATION = 300;
    private int direction = NONE;

    public RotateTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public void markIncreased()
    {
        direction = UP;
    }

    public void markDecreased()
    {
        direction = DOWN;
    }

    public void increase()
    {
        markIncreased();
    }

    public void decrease()
    {
        markDecreased();
    }

    @Override
    public void setText(CharSequence text, BufferType type)
    {
        super.setText(text, type);
        if (direction != NONE)
        {
            boolean up = direction == UP;
            // Cleared before animating, so only the first setText after a mark rolls; later
            // updates appear at once.
            direction = NONE;
            Rotate3DAnimation animation = new Rotate3DAnimation(this, up ? -90 : 90, 0, true, up);
            animation.setDuration(DURATION);
            startAnimation(animation);
        }
    }
}
