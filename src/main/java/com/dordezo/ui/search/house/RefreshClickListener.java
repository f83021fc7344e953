/*
 * Forwards each click to showPopup on the HouseInformation given at construction, with no logging
 * or checks.
 */
package com.dordezo.ui.search.house;

import android.view.View;

// Referenced classes of package com.dordezo.ui.search.house:
//            HouseInformation

final class RefreshClickListener
    implements android.view.View.OnClickListener
{

    final HouseInformation information;

    public final void onClick(View view)
    {
        information.showPopup();
    }

    RefreshClickListener(HouseInformation information1)
    {
    	information = information1;
    }
}
