/*
 * Handles taps in the area list of SearchHouseAreaOption, and all state it reads and writes lives
 * on that instance. Each tap is logged with the tapped area's dicName. Position 0 closes the
 * option screen and opens SearchResultManage with type "area". Any other position becomes the
 * selected area: it is highlighted in the area list, and the sub-area list gets a fresh
 * AreaSubAdapter built from the same areas and that index.
 */
package com.dordezo.ui.search.house;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dordezo.adapter.AreaAdapter;
import com.dordezo.adapter.AreaSubAdapter;
import com.dordezo.main.R;
import com.dordezo.utils.StatisticsManager;

// Referenced classes of package com.dordezo.ui.search.house:
//            SearchHouseAreaOption

final class AreaItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

    final SearchHouseAreaOption options;

    public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
    {
        StatisticsManager.getInstance(options);
        StatisticsManager.trackAdministrativeArea(options.areas.get(i).dicName);
        // Position 0 is never stored as a selection. This screen is finished before
        // SearchResultManage starts, so going back does not return here.
        if(i == 0)
        {
            Intent intent = new Intent();
            intent.setClass(options, SearchResultManage.class);
            intent.putExtra("type", "area");
            options.finish();
            options.startActivity(intent);
            options.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        } else
        {
            options.selectedAreaIndex = i;
            // The area adapter is created on the first tap at a non-zero position; later taps only
            // move its selected position.
            if(options.areaAdapter == null)
            {
                options.areaAdapter = new AreaAdapter(options, options.areas, options.selectedAreaIndex);
                options.areaList.setAdapter(options.areaAdapter);
            } else
            {
                options.areaAdapter.setSelectedPosition(options.selectedAreaIndex);
            }
            // A new sub-area adapter is built on every tap, with -1 as its fourth argument,
            // instead of updating the previous one.
            AreaSubAdapter subAdapter = new AreaSubAdapter(options, options.areas, options.selectedAreaIndex, -1);
            options.subAreaList.setAdapter(subAdapter);
        }
    }

    AreaItemClickListener(SearchHouseAreaOption searchhouseareaoption)
    {
    	options = searchhouseareaoption;
    }
}
