/*
 * Feeds a list of AmenityItem to an AdapterView, one row per item, with the item's icon resource
 * as background and its name as text. Rows are inflated from img_item once and then reused through
 * an ImageViewHolder kept in the view's tag, so findViewById runs only for new rows.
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

final class ImageAdapter extends BaseAdapter
{

    final HouseInformation information;
    private ArrayList<AmenityItem> items;
    private Context context;

    /**
     * The list is kept by reference, so the caller's later changes show up in getCount and
     * getView.
     */
    public ImageAdapter(HouseInformation information1, ArrayList arraylist, Context context1)
    {
        super();
    	information = information1;
        items = arraylist;
        context = context1;
    }

    @Override
    public final int getCount()
    {
        return items.size();
    }

    @Override
    public final Object getItem(int i)
    {
        return items.get(i);
    }

    @Override
    public final long getItemId(int i)
    {
        // The position serves as the id, so ids change whenever items are inserted or removed.
        return (long)i;
    }

    @Override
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
            // A recycled row already carries the holder set when it was first inflated.
            viewholder = (ImageViewHolder)view.getTag();
        }
        viewholder.icon.setBackgroundResource(items.get(i).iconRes);
        viewholder.title.setText(items.get(i).name);
        return view;
    }
}
