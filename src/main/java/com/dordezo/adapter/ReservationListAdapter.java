/*
 * Lists submitted appointments, one row per SubmittedAppointment, and keeps the caller's list by
 * reference. Rows are inflated once, with their views cached in a ReservationViewHolder tag. Each
 * bind writes a 1-based row number, the community name, entireRent with the area and a unit sign,
 * the appointment time, and the submit time followed by a fixed label.
 */
package com.dordezo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dordezo.main.R;
import com.dordezo.model.SubmittedAppointment;
import com.dordezo.utils.ImageDisplayer;

import java.util.ArrayList;

public final class ReservationListAdapter extends BaseAdapter
{
    ArrayList<SubmittedAppointment> reservations;
    private ImageDisplayer imageLoaderHelper;
    private Context context;

    public ReservationListAdapter(Context context, ArrayList<SubmittedAppointment> list)
    {
        reservations = new ArrayList<SubmittedAppointment>();
        imageLoaderHelper = new ImageDisplayer();
        this.context = context;
        this.reservations = list;
    }

    @Override
    public final int getCount()
    {
        return reservations.size();
    }

    @Override
    public final Object getItem(int position)
    {
        return reservations.get(position);
    }

    @Override
    public final long getItemId(int position)
    {
        return position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewgroup)
    {
    	ReservationViewHolder holder;
        if (view == null)
        {
            view = LayoutInflater.from(context).inflate(R.layout.my_reservation_list_item, null);
            holder = new ReservationViewHolder(this);
            holder.area = ((TextView)view.findViewById(R.id.tv_identifying));
            holder.communityName = ((TextView)view.findViewById(R.id.tv_community_name));
            holder.entireRentAndArea = ((TextView)view.findViewById(R.id.tv_entireRentAndArea));
            holder.appointTime = ((TextView)view.findViewById(R.id.tv_appoint_time));
            holder.submitTime = ((TextView)view.findViewById(R.id.tv_submit_time));
            view.setTag(holder);
        }
        else
        {
        	holder = (ReservationViewHolder)view.getTag();
        }
        // The number is position plus one, so the first row shows "1"; it follows list order, not
        // any appointment field.
        holder.area.setText((new StringBuilder()).append(position + 1).toString());
        holder.communityName.setText(reservations.get(position).communityName);
        // entireRent and area are joined by " | " and the area gets a unit sign, so entireRent "X"
        // and area 30 give "X | 30" followed by the sign.
        String s = (new StringBuilder()).append(reservations.get(position).entireRent).append(" | ").append(reservations.get(position).area).append("\u33A1").toString();
        holder.entireRentAndArea.setText(s);
        holder.appointTime.setText(reservations.get(position).appointTime);
        String s1 = (new StringBuilder(String.valueOf(reservations.get(position).submitTime))).append(" \u63D0\u4EA4").toString();
        holder.submitTime.setText(s1);
        return view;
    }
}
