/*
 * Shows recommended house listings, one row per HouseListing, and keeps the caller's list by
 * reference, so later changes to that list are what getCount and getView read. Each row's views
 * are inflated once and cached in a RecommendHouseViewHolder tag. getView writes the address line,
 * price and intro, then asks ImageDisplayer to load a thumbnail from a fixed base URL followed by
 * the listing's imgUrl.
 */
package com.dordezo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordezo.main.R;
import com.dordezo.model.HouseListing;
import com.dordezo.utils.ImageDisplayer;

import java.util.ArrayList;

public final class RecommendHouseAdapter extends BaseAdapter
{
    ArrayList<HouseListing> houses;
    private ImageDisplayer imageLoaderHelper;
    private Context context;

    public RecommendHouseAdapter(Context context, ArrayList<HouseListing> list)
    {
        houses = new ArrayList<HouseListing>();
        imageLoaderHelper = new ImageDisplayer();
        this.context = context;
        houses = list;
    }

    @Override
    public final int getCount()
    {
        return houses.size();
    }

    @Override
    public final Object getItem(int i)
    {
        return houses.get(i);
    }

    @Override
    public final long getItemId(int i)
    {
        return i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup)
    {
    	RecommendHouseViewHolder holder;
        if (view == null)
        {
            view = LayoutInflater.from(context).inflate(R.layout.house_info_recommend_house_item, null);
            holder = new RecommendHouseViewHolder(this);
            holder.address = ((TextView)view.findViewById(R.id.tv_address));
            holder.price = ((TextView)view.findViewById(R.id.tv_price));
            holder.intro = ((TextView)view.findViewById(R.id.tv_intro));
            holder.coverImage = (ImageView)view.findViewById(R.id.img_cover);
            view.setTag(holder);
        }
        else
        {
        	holder = (RecommendHouseViewHolder)view.getTag();
        }
        TextView textview = holder.address;
        // The address line reads entireRent in square brackets followed by roomAd, so entireRent
        // "A" and roomAd "B" give "[A]B".
        StringBuilder stringbuilder = (new StringBuilder("[")).append(houses.get(i).entireRent).append("]");
        String s = (new StringBuilder(String.valueOf(houses.get(i).roomAd))).toString();
        textview.setText((new StringBuilder(String.valueOf(stringbuilder.append(s).toString()))).toString());
        holder.price.setText(houses.get(i).rentPriceMonth);
        holder.intro.setText(houses.get(i).areaAndLayout);
        // imgUrl is appended to the fixed base exactly as given, with no separator added.
        imageLoaderHelper.displayThumbnail((new StringBuilder("http://api.housing.example/uploads/mobi/mid/")).append(houses.get(i).imgUrl).toString(), holder.coverImage);
        return view;
    }
}
