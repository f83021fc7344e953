/*
 * Reacts to the category radio group on PoiSearchActivity. Each of the five known buttons logs its
 * own statistics event, sets the subway flag, turns zoom-to-span off and calls searchNearby with a
 * fixed keyword literal; any other checked id is ignored. Only the subway branch sets
 * hasSubwayTarget to true, and the other four clear it.
 */
package com.dordezo.ui.search.house;

import android.widget.RadioGroup;

import com.dordezo.main.R;
import com.dordezo.utils.StatisticsManager;

final class CategoryCheckListener implements android.widget.RadioGroup.OnCheckedChangeListener
{
    final PoiSearchActivity activity;

    CategoryCheckListener(PoiSearchActivity activity)
    {
        this.activity = activity;
    }

    public final void onCheckedChanged(RadioGroup group, int checkedId)
    {
        switch(checkedId)
        {
        case R.id.rb_subway: 
            StatisticsManager.getInstance(activity);
            StatisticsManager.trackMapSubway();
            // Only this branch stores the keyword in category, so picking any other button leaves
            // category at whatever it held before.
            activity.category = "\u5730\u94C1";
            activity.hasSubwayTarget = true;
            // Zoom-to-span is off for searches the user picks; SearchHandler turns it back on for
            // its automatic subway searches.
            activity.zoomToSpanEnabled = false;
            activity.searchNearby("\u5730\u94C1");
            break;

        case R.id.rb_bus: 
            StatisticsManager.getInstance(activity);
            StatisticsManager.trackMapTransit();
            activity.hasSubwayTarget = false;
            activity.zoomToSpanEnabled = false;
            activity.searchNearby("\u516C\u4EA4");
            break;

        case R.id.rb_shopping: 
            StatisticsManager.getInstance(activity);
            StatisticsManager.trackMapShopping();
            activity.hasSubwayTarget = false;
            activity.zoomToSpanEnabled = false;
            activity.searchNearby("\u8D2D\u7269");
            break;

        case R.id.rb_catring: 
            StatisticsManager.getInstance(activity);
            StatisticsManager.trackMapFood();
            activity.hasSubwayTarget = false;
            activity.zoomToSpanEnabled = false;
            activity.searchNearby("\u9910\u996E");
            break;

        case R.id.rb_amusement: 
            StatisticsManager.getInstance(activity);
            StatisticsManager.trackMapEntertainment();
            activity.hasSubwayTarget = false;
            activity.zoomToSpanEnabled = false;
            activity.searchNearby("\u5A31\u4E50");
            break;
        }
    }
}
