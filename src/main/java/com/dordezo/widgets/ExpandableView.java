/*
 * A vertical layout with a header above a content area that toggle closes when visible and opens
 * otherwise. collapse animates the content's height from its current value down to 0 through
 * HeightUpdateListener, with a CollapseAnimatorListener attached. expand makes the content visible
 * and replays expandAnimator. expandAnimator stays null until something assigns it;
 * ExpandMeasureListener, registered on the content's pre-draw, receives this view.
 */
package com.dordezo.widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * A header that opens and closes the content below it with a height animation.
 */
public class ExpandableView extends LinearLayout
{

    public LinearLayout headerLayout;
    public LinearLayout contentLayout;
    /** The part that is expanded and collapsed. */
    public View contentView;
    ValueAnimator expandAnimator;
    /** Groups whose height grows and shrinks with the content; none by default. */
    ArrayList<ViewGroup> linkedGroups;
    int linkedBaseHeight;

    public ExpandableView(Context context)
    {
        super(context);
        setOrientation(VERTICAL);
        headerLayout = new LinearLayout(context);
        headerLayout.setOrientation(VERTICAL);
        addView(headerLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        contentLayout = new LinearLayout(context);
        contentLayout.setOrientation(VERTICAL);
        addView(contentLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        contentView = contentLayout;
        contentView.getViewTreeObserver().addOnPreDrawListener(new ExpandMeasureListener(this));
    }

    ValueAnimator createHeightAnimator(int from, int to)
    {
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.addUpdateListener(new HeightUpdateListener(this));
        return animator;
    }

    public void expand()
    {
        contentView.setVisibility(View.VISIBLE);
        // While expandAnimator is null, expand only makes the content visible, with no animation.
        if (expandAnimator != null)
        {
            expandAnimator.start();
        }
    }

    public void collapse()
    {
        // A fresh animator is built on each call and starts from the current height, so collapsing
        // content that was never laid out runs from 0 to 0.
        ValueAnimator animator = createHeightAnimator(contentView.getHeight(), 0);
        animator.addListener(new CollapseAnimatorListener(this));
        animator.start();
    }

    public void toggle()
    {
        // Visibility is the open state. collapse itself leaves the content visible, so toggling
        // again while the collapse is still running starts another collapse.
        if (contentView.getVisibility() == View.VISIBLE)
        {
            collapse();
        }
        else
        {
            expand();
        }
    }
}
