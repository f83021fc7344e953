/*
 * Opens PhotoViewer over the listing's images when the house detail has at least one image. A null
 * or empty image list makes the tap do nothing.
 */
package com.dordezo.ui.search.house;

import android.view.View;

import com.dordezo.widgets.PhotoViewer;

// Referenced classes of package com.dordezo.ui.search.house:
//            HouseInformation

final class PhotoClickListener
    implements android.view.View.OnClickListener
{

    final HouseInformation information;

    PhotoClickListener(HouseInformation information1)
    {
    	information = information1;
    }

    public final void onClick(View view)
    {
        if(information.houseDetail.images != null && information.houseDetail.images.size() != 0)
        {
            PhotoViewer.show(information, information.houseDetail.images);
        }
    }
}
