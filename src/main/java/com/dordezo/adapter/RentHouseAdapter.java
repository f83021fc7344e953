/*
 * Lists a user's rental contracts, one row per ContractInfo. Each row shows a cover image fetched
 * over HTTP, the community name, contract code, owner name, rent period, status and whether the
 * rent is whole or shared. Rows are recycled through a PlanViewHolder kept in the view tag. The
 * status color comes from PayUtils.setStateColor unless the contract type is OFFLINE.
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
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public final class RentHouseAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<ContractInfo> items;

    private DisplayImageOptions displayOptions = null;
    private ImageLoader imageLoader = ImageLoader.getInstance();
    private com.nostra13.universalimageloader.core.listener.ImageLoadingListener loadingListener = new HouseImageFadeListener(this);

    public RentHouseAdapter(Context context, ArrayList<ContractInfo> list) {
        this.context = context;
        this.items = list;
        // Remote covers are cached in memory and on disk and decoded as ARGB_8888; a no-content
        // drawable shows for an empty or failed URI.
        this.displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.loading)
                .showImageForEmptyUri(R.drawable.im_nocontent).showImageOnFail(R.drawable.im_nocontent).cacheInMemory(true).bitmapConfig(Bitmap.Config.ARGB_8888).cacheOnDisk(true)
                .build();
    }

    @Override
    public final int getCount() {
        // Assumes the list passed in is non-null.
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {

        PlanViewHolder holder;

        if (convertView == null) {

            holder = new PlanViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.user_rent_house_item, null);


            // Holder fields map to views by id, not by their names: dateText gets the community
            // name view, and paidAmountText gets the cover image.
            holder.dateText = ((TextView) convertView.findViewById(R.id.tv_community_name));
            holder.monthRentText = ((TextView) convertView.findViewById(R.id.tv_contract_code));
            holder.payDateText = ((TextView) convertView.findViewById(R.id.tv_name));
            holder.periodsText = ((TextView) convertView.findViewById(R.id.tv_date));
            holder.payStateText = ((TextView) convertView.findViewById(R.id.tv_status));
            holder.payButton = ((TextView) convertView.findViewById(R.id.tv_rentType));
            holder.paidAmountText = ((ImageView) convertView.findViewById(R.id.img_cover));
            convertView.setTag(holder);
        } else {

            holder = (PlanViewHolder) convertView.getTag();
        }

        // The cover URL is a fixed upload prefix followed by picWebPath.
        imageLoader.displayImage(
                "http://api.housing.example/uploads/mobi/mid/" + items.get(position).picWebPath,
                holder.paidAmountText, displayOptions);
        holder.payDateText.setText(items.get(position).ownerName);

        StringBuilder stringBuilder = new StringBuilder();
        // The period text gives rentPeriod in months, then the begin and end dates in brackets, as
        // in 12个月 (begin 至 end).
        stringBuilder.append(items.get(position).rentPeriod+"个月 (").append(items.get(position).rentBeginDate).append(" 至 ").append((items.get(position)).rentEndDate)
                .append(")");
        holder.periodsText.setText(stringBuilder.toString());
        holder.payStateText.setText(items.get(position).statusName);

        PayUtils.setStateColor(context,items.get(position).contractStatus,holder.payStateText);

        holder.payStateText.setText(items.get(position).statusName);
        holder.dateText.setText(items.get(position).communityName);
        holder.monthRentText.setText(items.get(position).contractCode);
        // entireRent and type must be non-null because equals is called on them. entireRent "0"
        // shows 合租 and any other value shows 整租.
        if(items.get(position).entireRent.equals("0")){
            holder.payButton.setText("合租");
        }else{
            holder.payButton.setText("整租");
        }
        // This check runs after setStateColor, so OFFLINE contracts always end with the
        // closed-state color, whatever their status.
        if(items.get(position).type.equals("OFFLINE")){
            holder.payStateText.setText(items.get(position).statusName);
            holder.payStateText.setTextColor(context.getResources().getColor(R.color.colse_state));
        }
        return convertView;
    }
}
