/*
 * Abstract expandable-list adapter base that holds an int-keyed object cache and a package-visible
 * reference to an AnimatedExpandableListView.
 */
package com.dordezo.widgets;

import android.util.SparseArray;
import android.widget.BaseExpandableListAdapter;

public abstract class AnimatedExpandableListAdapter extends BaseExpandableListAdapter {

    private SparseArray<Object> objectCache = new SparseArray<>();

    AnimatedExpandableListView animatedListView;

}
