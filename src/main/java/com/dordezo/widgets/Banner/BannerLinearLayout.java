/*
 * A vertical layout with one padded title line, used as the header of a ListView. attachTo
 * remembers the last list it joined, so calling it again on that list adds no second header.
 */
package com.dordezo.widgets.Banner;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * The banner heading the home list ("最新房源").
 */
public class BannerLinearLayout extends LinearLayout
{

    private ListView attachedList;

    public BannerLinearLayout(Context context)
    {
        super(context);
        setOrientation(VERTICAL);
        TextView title = new TextView(context);
        title.setText("最新房源");
        title.setGravity(Gravity.CENTER_VERTICAL);
        // Converts 10dp to pixels using the screen density, truncating any fraction; at density
        // 1.5 this gives 15px.
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        title.setPadding(padding, padding, padding, padding);
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Adds the banner as the list's header, once. */
    public void attachTo(ListView listView)
    {
        // Only the last list is remembered: attaching to list A, then B, then A again adds a
        // header to A twice.
        if (attachedList == listView)
        {
            return;
        }
        listView.addHeaderView(this);
        attachedList = listView;
    }
}
