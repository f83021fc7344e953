/*
 * Gives an AnimatedExpandableListAdapter a reference back to the list it is set on, through its
 * animatedListView field; other adapters are set as usual.
 */
package com.dordezo.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

/**
 * An ExpandableListView that hands itself to its AnimatedExpandableListAdapter.
 */
public class AnimatedExpandableListView extends ExpandableListView
{

    public AnimatedExpandableListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public void setAdapter(ExpandableListAdapter adapter)
    {
        super.setAdapter(adapter);
        // The link is made only after super.setAdapter. Setting a new adapter does not clear the
        // old adapter's field.
        if (adapter instanceof AnimatedExpandableListAdapter)
        {
            ((AnimatedExpandableListAdapter) adapter).animatedListView = this;
        }
    }
}
