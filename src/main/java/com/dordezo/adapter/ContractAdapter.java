/*
 * Binds each pay-plan entry of one ContractDetail to a list row. getCount and getItem read
 * contract.payPlans directly, so a position indexes that list. getView inflates a row once, caches
 * its child views in a ContractViewHolder stored as the view tag, and refills the same views on
 * reuse, so every shown field must be written on each call. Amounts are summed through
 * PayUtils.toInt, and the payment state code picks both the state text and its color.
 */
package com.dordezo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dordezo.main.R;
import com.dordezo.model.ContractDetail;
import com.dordezo.utils.PayUtils;

public final class ContractAdapter extends BaseAdapter
{
	private Context context;
	private ContractDetail contract;

	public ContractAdapter(Context context, ContractDetail contractdetail)
	{
		this.context = context;
		this.contract = contractdetail;
	}

	public final int getCount()
	{
		return this.contract.payPlans.size();
	}

	public final Object getItem(int position)
	{
		return this.contract.payPlans.get(position);
	}

	public final long getItemId(int position)
	{
		// Ids are just positions, so they do not stay with an entry if payPlans changes order.
		return position;
	}

	public final View getView(int position, View view, ViewGroup viewgroup)
	{
		ContractViewHolder holder;
		if (view == null)
		{
			holder = new ContractViewHolder(this);
			view = LayoutInflater.from(context).inflate(
					R.layout.my_contract_detail_item, null);
			holder.dateText = (TextView) view.findViewById(R.id.tv_date);
			holder.monthRentText = (TextView) view.findViewById(R.id.tv_month_rent);
			holder.payDateText = (TextView) view.findViewById(R.id.tv_payDate);
			holder.periodsText = (TextView) view.findViewById(R.id.tv_periods);
			holder.payStateText = (TextView) view.findViewById(R.id.tv_payState);
			holder.payButton = (TextView) view.findViewById(R.id.tv_pay);
			holder.paidAmountText = (TextView) view
					.findViewById(R.id.tv_paidAmount);
			view.setTag(holder);
		}
		else
		{
			holder = (ContractViewHolder) view.getTag();
		}
		holder.dateText.setText(new StringBuilder(String.valueOf(contract.payPlans.get(position).startDate))
				.append("  \u81F3   ")
				.append(contract.payPlans.get(position).endDate).toString());
		holder.monthRentText.setText(new StringBuilder(String.valueOf(contract.payPlans.get(position).monthRent))
				.append("\u5143").toString());
		holder.payDateText.setText(new StringBuilder(String.valueOf(contract.payPlans.get(position).startDate))
				.append(" \u4E4B\u524D\u4ED8\u6B3E").toString());
		holder.periodsText.setText(new StringBuilder("\u7B2C")
				.append(contract.payPlans.get(position).periodNumber)
				.append("\u671F").toString());
		// The paid amount is creditAmount plus rentCardAmount after PayUtils.toInt; if they
		// convert to 300 and 200, the row shows 500 followed by the fixed suffix.
		int i = PayUtils.toInt(contract.payPlans.get(position).creditAmount)
				+ PayUtils.toInt(contract.payPlans.get(position).rentCardAmount);
		holder.paidAmountText.setText(new StringBuilder(String.valueOf(i))
				.append("\u5143").toString());
		// The first period shows depositFee plus monthRent in place of the rent written above, so
		// 1000 and 2000 give 3000; this must come after the plain rent assignment to overwrite it.
		if (position == 0)
		{
			holder.monthRentText.setText(new StringBuilder(String.valueOf(PayUtils.toInt(contract.payPlans.get(position).depositFee)
					+ PayUtils.toInt(contract.payPlans.get(position).monthRent))).append("\u5143").toString());
		}
		// With a nonzero subsidy, an actual payment that converts to zero and a state other than
		// "3", the paid amount is replaced by the raw actualPayment text.
		if ((PayUtils.toInt(contract.payPlans.get(position).activitySubsidy) != 0)
				&& (PayUtils.toInt(contract.payPlans.get(position).actualPayment) == 0)
				&& (!contract.payPlans.get(position).payState.equals("3")))
		{
			holder.paidAmountText.setText(new StringBuilder(String.valueOf(contract.payPlans
					.get(position).actualPayment)).append("\u5143")
					.toString());
		}
		// States "1" and "2" share the waiting text and the pay_wait color, while "3" uses pay_ok;
		// payState must be non-null for these equals calls.
		if ((this.contract.payPlans.get(position).payState.equals("1"))
				|| (contract.payPlans.get(position).payState.equals("2")))
		{
			holder.payStateText.setText("  \uFF0D \u5F85\u652F\u4ED8");
			holder.payStateText.setTextColor(context.getResources()
					.getColor(R.color.pay_wait));
		}
		else if (contract.payPlans.get(position).payState.equals("3"))
		{
			holder.payStateText.setText("  \uFF0D \u5DF2\u652F\u4ED8");
			holder.payStateText.setTextColor(context.getResources()
					.getColor(R.color.pay_ok));
		}
		return view;
	}
}
