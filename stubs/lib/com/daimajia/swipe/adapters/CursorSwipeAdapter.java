// Small replacement for AndroidSwipeLayout's CursorSwipeAdapter: a plain CursorAdapter that names the swipe layout id of each row.
package com.daimajia.swipe.adapters;

import android.content.Context;
import android.database.Cursor;
import android.widget.CursorAdapter;

public abstract class CursorSwipeAdapter extends CursorAdapter {
    protected CursorSwipeAdapter(Context context, Cursor cursor, boolean autoRequery) {
        super(context, cursor, autoRequery);
    }

    public abstract int getSwipeLayoutResourceId(int position);
}
