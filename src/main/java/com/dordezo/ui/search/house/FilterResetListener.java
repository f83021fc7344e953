/*
 * Logs a filter-reset event, then has HouseInformation reset its filter, passing the same instance
 * as both receiver and argument.
 */
package com.dordezo.ui.search.house;

import android.view.View;

import com.dordezo.utils.StatisticsManager;

// Referenced classes of package com.dordezo.ui.search.house:
//            HouseInformation

final class FilterResetListener
    implements android.view.View.OnClickListener
{

    final HouseInformation information;

    public final void onClick(View view)
    {
        StatisticsManager.getInstance(information);
        StatisticsManager.trackFilterReset();
        information.resetFilter(information);
    }

    FilterResetListener(HouseInformation information1)
    {
    	information = information1;
    }
}
