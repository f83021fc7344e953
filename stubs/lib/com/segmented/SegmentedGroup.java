// Small replacement for the SegmentedGroup widget: a RadioGroup whose setTintColor colours its radio buttons (checked: tint background, checked text colour; unchecked: tint text on no background).
package com.segmented;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

public class SegmentedGroup extends RadioGroup {
    public SegmentedGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each segment is coloured as a plain rectangle with no border and no rounded corners, while
     * the library outlines its segments in the tint colour.
     */
    public void setTintColor(int tint, int checkedTextColor) {
        int[][] states = {{android.R.attr.state_checked}, {}};
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RadioButton) {
                RadioButton button = (RadioButton) child;
                button.setTextColor(new ColorStateList(states, new int[] {checkedTextColor, tint}));
                StateListDrawable background = new StateListDrawable();
                background.addState(states[0], new ColorDrawable(tint));
                background.addState(states[1], new ColorDrawable(Color.TRANSPARENT));
                button.setBackground(background);
            }
        }
    }
}
