/*
 * Binds rows from a list of AmenityItem the same way ImageAdapter does. The row count depends on
 * information.isEnabled, so the view can start collapsed and later show the whole list. Rows reuse
 * an ImageViewHolder kept in the view tag.
 */
package com.dordezo.ui.search.house;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordezo.main.R;
import com.dordezo.model.AmenityItem;

import java.util.ArrayList;

// Referenced classes of package com.dordezo.ui.search.house:
//            HouseInformation, ImageViewHolder

final class LimitedImageAdapter extends BaseAdapter
{

    final HouseInformation information;
    private ArrayList<AmenityItem> items;
    private Context context;

    public LimitedImageAdapter(HouseInformation information1, ArrayList arraylist, Context context1)
    {
        super();
    	information = information1;
        items = arraylist;
        context = context1;
    }

    // Shows at most four items unless the full list is enabled
    public final int getCount()
    {
        // Worked cases: 7 items with isEnabled false gives 4, and 7 items with isEnabled true
        // gives 7. With 3 items the count is 3 either way, and with 0 items it is 0.
        int i = 4;
        if(information.isEnabled && items.size() > 4)
        {
            i = items.size();
        } else
        if(items.size() < 4)
            i = items.size();
        // getView is only asked for positions below this count, so items past index 3 are never
        // bound while the list is collapsed.
        return i;
    }

    public final Object getItem(int i)
    {
        return items.get(i);
    }

    public final long getItemId(int i)
    {
        return (long)i;
    }

    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        ImageViewHolder viewholder;
        if(view == null)
        {
            view = LayoutInflater.from(context).inflate(R.layout.img_item, null);
            viewholder = new ImageViewHolder(information);
            viewholder.icon = (ImageView)view.findViewById(R.id.itemimage);
            viewholder.title = (TextView)view.findViewById(R.id.itemtext);
            view.setTag(viewholder);
        } else
        {
            viewholder = (ImageViewHolder)view.getTag();
        }
        viewholder.icon.setBackgroundResource(items.get(i).iconRes);
        viewholder.title.setText(items.get(i).name);
        return view;
    }
}
