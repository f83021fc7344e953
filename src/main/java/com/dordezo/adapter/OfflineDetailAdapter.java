/*
 * Lists the pay-plan entries of a RentContract, one row each, reading detail.payPlan directly for
 * the count, the items and the row data. Rows are inflated once, their views are cached in an
 * OfflineDetailViewHolder set as the tag, and they are refilled on every getView call. code and
 * name form the date range, remark the rent, and phone the period number. address holds the
 * payment state: "0" shows the waiting text with the pay date, and "1" shows the paid text with
 * the pay date hidden.
 */
package com.dordezo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordezo.main.R;
import com.dordezo.model.RentContract;

public final class OfflineDetailAdapter extends BaseAdapter
{

	private Context context;
	private RentContract detail;

	/**
	 * rentcontract.payPlan must be non-null, and each entry needs a non-null address.
	 */
	public OfflineDetailAdapter(Context context, RentContract rentcontract)
	{
		this.context = context;
		this.detail = rentcontract;
	}

	public final int getCount()
	{
		return detail.payPlan.size();
	}

	public final Object getItem(int position)
	{
		return detail.payPlan.get(position);
	}

	public final long getItemId(int position)
	{
		return position;
	}

	public final View getView(int position, View view, ViewGroup viewgroup)
	{
		OfflineDetailViewHolder holder;
		if (view == null)
		{
			holder = new OfflineDetailViewHolder(this);
			view = LayoutInflater.from(context).inflate(
					R.layout.offline_detail_item, null);
			holder.dateText = (TextView) view.findViewById(R.id.tv_date);
			holder.monthRentText = (TextView) view
					.findViewById(R.id.tv_month_rent);
			holder.payDateText = (TextView) view.findViewById(R.id.tv_payDate);
			holder.periodsText = (TextView) view.findViewById(R.id.tv_periods);
			holder.payStateText = (TextView) view
					.findViewById(R.id.tv_payState);
			holder.paidAmountText = (TextView) view
					.findViewById(R.id.tv_paidAmount);
			holder.payDateLayout = (LinearLayout) view
					.findViewById(R.id.ll_payDate);
			view.setTag(holder);
		}
		else
		{
			holder = (OfflineDetailViewHolder) view.getTag();
		}

		// code serves both as the start of the range and as the pay-by date written below.
		holder.dateText.setText(new StringBuilder(String.valueOf(detail.payPlan.get(position).code))
				.append(" \u81F3 ")
				.append(detail.payPlan.get(position).name).toString());
		holder.monthRentText.setText(new StringBuilder(String.valueOf(detail.payPlan.get(position).remark))
				.append("\u5143").toString());
		holder.payDateText.setText(new StringBuilder(String.valueOf(detail.payPlan.get(position).code))
				.append(" \u4E4B\u524D\u4ED8\u6B3E").toString());
		holder.periodsText.setText(new StringBuilder("\u7B2C")
				.append(detail.payPlan.get(position).phone)
				.append("\u671F").toString());
		if (detail.payPlan.get(position).address.equals("0"))
		{
			holder.payStateText.setText("  \uFF0D \u5F85\u652F\u4ED8");
			holder.payStateText.setTextColor(context.getResources().getColor(R.color.pay_wait));
			// a recycled row may have had the pay date hidden
			holder.payDateLayout.setVisibility(View.VISIBLE);
		}
		else if (detail.payPlan.get(position).address.equals("1"))
		{
			holder.payStateText.setText("  \uFF0D \u5DF2\u652F\u4ED8");
			holder.payStateText.setTextColor(context.getResources().getColor(R.color.pay_ok));
			holder.payDateLayout.setVisibility(View.GONE);
		}
		return view;
	}
}
