/*
 * Opens PoiSearchActivity in subway mode for the current listing when subwayName is not empty;
 * otherwise the tap is only logged. The intent carries the house position as doubles, the address
 * and the community name. When a location is present, it also carries the subway's coordinates,
 * name and address.
 */
package com.dordezo.ui.search.house;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.dordezo.main.R;
import com.dordezo.utils.PayUtils;
import com.dordezo.utils.StatisticsManager;

// Referenced classes of package com.dordezo.ui.search.house:
//            HouseInformation, PoiSearchActivity

final class SubwayClickListener
    implements android.view.View.OnClickListener
{

    final HouseInformation information;

    SubwayClickListener(HouseInformation information1)
    {
    	information = information1;
    }

    public final void onClick(View view)
    {
        StatisticsManager.getInstance(information);
        StatisticsManager.trackSubwayMap();
        if(!TextUtils.isEmpty(information.subwayName))
        {
            Intent intent = new Intent(information, PoiSearchActivity.class);
            intent.putExtra("x", PayUtils.toDouble(information.houseDetail.positionX));
            intent.putExtra("y", PayUtils.toDouble(information.houseDetail.positionY));
            if(information.location != null)
            {
                // subY carries the longitude and subX the latitude, each as a string, while x and
                // y above are doubles.
                intent.putExtra("subY", (new StringBuilder(String.valueOf(information.location.longitude))).toString());
                intent.putExtra("subX", (new StringBuilder(String.valueOf(information.location.latitude))).toString());
                intent.putExtra("subName", information.subwayName);
                intent.putExtra("subAddress", information.subwayAddress);
            }
            intent.putExtra("action", "subway");
            intent.putExtra("address", information.houseDetail.address);
            intent.putExtra("communityName", information.houseDetail.communityName);
            information.startActivity(intent);
            // The left-push pair here matches the right-push pair that BackClickListener plays on
            // return.
            information.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }
    }
}
