/*
 * Click listener for HouseInformation whose onClick does nothing, so attaching it makes a click on
 * the view have no effect.
 */
package com.dordezo.ui.search.house;

import android.view.View;

// Referenced classes of package com.dordezo.ui.search.house:
//            HouseInformation

final class NoOpClickListener
    implements android.view.View.OnClickListener
{

    final HouseInformation information;

    NoOpClickListener(HouseInformation information1)
    {
    	information = information1;
    }

    public final void onClick(View view)
    {
    }
}
