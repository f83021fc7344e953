/*
 * Lists rented-out contracts, one row per ContractInfo from the caller's list. The constructor
 * takes the shared ImageLoader instance and builds the display options once: placeholder images
 * for loading, for an empty URI and for failure, plus memory and disk caching. getView reuses
 * those options for every cover image. Each row is inflated once, its views are cached in a
 * RentOutViewHolder tag, and it is refilled with rent type, contract code, community, renter,
 * period and status.
 */
package com.dordezo.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordezo.main.R;
import com.dordezo.model.ContractInfo;
import com.dordezo.utils.PayUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;

public final class RentOutHouseAdapter extends BaseAdapter
{
    private DisplayImageOptions displayOptions;
    private com.nostra13.universalimageloader.core.ImageLoader imageLoader;
    private com.nostra13.universalimageloader.core.listener.ImageLoadingListener displayListener;
    private ArrayList<ContractInfo> houses;
    private Context context;
    private String statusFilter;

    public RentOutHouseAdapter(Context context, ArrayList<ContractInfo> list, String statusfilter)
    {
        imageLoader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
        displayListener = new RentOutImageFadeListener(this);
        displayOptions = null;
        this.context = context;
        houses = list;
        statusFilter = statusfilter;
        // The options are built once here instead of per row; ARGB_8888 keeps full color at four
        // bytes per pixel.
        displayOptions = (new DisplayImageOptions.Builder()).showImageOnLoading(R.drawable.loading).showImageForEmptyUri(R.drawable.im_nocontent).showImageOnFail(R.drawable.im_nocontent).cacheInMemory(true).bitmapConfig(Bitmap.Config.ARGB_8888).cacheOnDisk(true).build();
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
    public final View getView(int position, View view, ViewGroup viewgroup)
    {
    	RentOutViewHolder holder;
        if (view == null)
        {
            holder = new RentOutViewHolder(this);
            view = LayoutInflater.from(context).inflate(R.layout.rent_out_house_item, null);
            holder.communityText = (TextView)view.findViewById(R.id.tv_community_name);
            holder.contractCodeText = (TextView)view.findViewById(R.id.tv_contract_code);
            holder.dateText = (TextView)view.findViewById(R.id.tv_date);
            holder.nameText = (TextView)view.findViewById(R.id.tv_name);
            holder.statusText = (TextView)view.findViewById(R.id.tv_status);
            holder.coverImage = (ImageView)view.findViewById(R.id.img_cover);
            holder.rentTypeText = (TextView)view.findViewById(R.id.tv_rentType);
            view.setTag(holder);
        }
        else
        {
        	holder = (RentOutViewHolder)view.getTag();
        }
        // entireRent "0" picks one rent type text and any other value picks the other; entireRent
        // must be non-null.
        if (houses.get(position).entireRent.equals("0"))
        {
            holder.rentTypeText.setText("\u5408\u79DF");
        }
        else
        {
            holder.rentTypeText.setText("\u6574\u79DF");
        }
        holder.contractCodeText.setText(houses.get(position).contractCode);
        // The cover URL is the fixed base followed by picWebPath; the loader shows the loading
        // drawable until it finishes and the no-content drawable on an empty URI or a failure.
        imageLoader.displayImage((new StringBuilder("http://api.housing.example/uploads/mobi/mid/")).append(houses.get(position).picWebPath).toString(), holder.coverImage, displayOptions);
        holder.communityText.setText(houses.get(position).communityName);
        holder.nameText.setText(houses.get(position).renterName);
        // The period text is rentPeriod, a fixed suffix, then the begin and end dates in
        // parentheses joined by a fixed separator, so rentPeriod 12 with dates A and B gives 12,
        // the suffix, " (A", the separator and "B)".
        StringBuilder stringbuilder1 = (new StringBuilder()).append(houses.get(position).rentPeriod).append("\u4E2A\u6708").append(" (").append(houses.get(position).rentBeginDate).append(" \u81F3 ").append(houses.get(position).rentEndDate).append(")");
        holder.dateText.setText((new StringBuilder(String.valueOf(stringbuilder1.toString()))).toString());
        holder.statusText.setText(houses.get(position).statusName);
        // The color comes from contractStatus, while the text comes from statusName, so the two
        // fields are read separately.
        PayUtils.setStateColor(context, houses.get(position).contractStatus, holder.statusText);
        holder.statusText.setText(houses.get(position).statusName);
        return view;
    }
}
