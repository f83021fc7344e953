/*
 * Binds each pay-plan entry of a ContractDetail to a row and can also offer a pay action. Rows are
 * inflated once, their views are cached in a ContractItemViewHolder kept as the view tag, and they
 * are refilled on every getView call. A row shows its pay button only when its contractCode
 * matches the contractId given at construction and the entry is marked canBeConfirmed. The
 * button's PaymentClickListener then reads this adapter's context, activity and contract fields to
 * open a payment screen.
 */
package com.dordezo.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dordezo.main.R;
import com.dordezo.model.ContractDetail;
import com.dordezo.model.PayPlanItem;
import com.dordezo.utils.PayUtils;

public final class ContractDetailAdapter2 extends BaseAdapter
{
	/**
	 * These fields are package-private so PaymentClickListener can read context, activity and
	 * contract; context must be an Activity for that listener's transition call.
	 */
	Context context;
	Activity activity;
    ContractDetail contract;
    private String contractId;

    public ContractDetailAdapter2(Context context, Activity activity, ContractDetail contractdetail, String contractId)
    {
        this.context = context;
        contract = contractdetail;
        this.activity = activity;
        this.contractId = contractId;
    }

    @Override
    public final int getCount()
    {
    	return contract.payPlans.size();
    }

    @Override
    public final Object getItem(int position)
    {
    	return contract.payPlans.get(position);
    }

    @Override
    public final long getItemId(int position)
    {
        return position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewgroup)
    {

    	ContractItemViewHolder holder;
        if (view == null)
        {
        	holder = new ContractItemViewHolder(this);
            view = LayoutInflater.from(context).inflate(R.layout.my_contract_detail_item, null);
            holder.dateText = (TextView)view.findViewById(R.id.tv_date);
            holder.monthRentText = (TextView)view.findViewById(R.id.tv_month_rent);
            holder.payDateText = (TextView)view.findViewById(R.id.tv_payDate);
            holder.periodsText = (TextView)view.findViewById(R.id.tv_periods);
            holder.payStateText = (TextView)view.findViewById(R.id.tv_payState);
            holder.payButton = (TextView)view.findViewById(R.id.tv_pay);
            holder.paidAmountText = (TextView)view.findViewById(R.id.tv_paidAmount);
            view.setTag(holder);
        }
        else
        {
        	holder = (ContractItemViewHolder)view.getTag();
        }
        holder.dateText.setText(contract.payPlans.get(position).startDate + " \u81F3 " + contract.payPlans.get(position).endDate);
        holder.monthRentText.setText(contract.payPlans.get(position).monthRent + "\u5143");
        holder.payDateText.setText(contract.payPlans.get(position).startDate + " \u4e4b\u524d\u4ed8\u6b3e");
        holder.periodsText.setText("\u7b2c" + contract.payPlans.get(position).periodNumber + "\u671f");
        int paid = PayUtils.toInt(contract.payPlans.get(position).creditAmount) + PayUtils.toInt(contract.payPlans.get(position).rentCardAmount);
        // The paid amount is creditAmount plus rentCardAmount after PayUtils.toInt, followed by
        // the suffix and a space.
        holder.paidAmountText.setText(paid + "\u5143" + " ");
        if (PayUtils.toInt(contract.payPlans.get(position).activitySubsidy) != 0 && PayUtils.toInt(contract.payPlans.get(position).actualPayment) == 0 && !(contract.payPlans.get(position).payState.equals("3")))
        {
            holder.paidAmountText.setText(contract.payPlans.get(position).actualPayment + "\u5143");
        }
        // Row 0 replaces the rent text with depositFee plus monthRent, so 1000 and 2000 give 3000.
        if (position == 0)
        {
            int firstRent = PayUtils.toInt(contract.payPlans.get(position).depositFee) + PayUtils.toInt(contract.payPlans.get(position).monthRent);
            holder.monthRentText.setText(firstRent + "\u5143");
        }
        if (contract.payPlans.get(position).payState.equals("1") || contract.payPlans.get(position).payState.equals("2"))
        {
            holder.payStateText.setText("-\u5f85\u652f\u4ed8");
            holder.payStateText.setTextColor(context.getResources().getColor(R.color.pay_wait));
        } else if (contract.payPlans.get(position).payState.equals("3"))
        {
            holder.payStateText.setText("-\u5df2\u652f\u4ed8");
            holder.payStateText.setTextColor(context.getResources().getColor(R.color.pay_ok));
        }
        // contractCode must be non-null, and a null contractId simply fails the match; the button
        // is set GONE explicitly so a recycled row does not keep a visible button.
        if (contract.payPlans.get(position).contractCode.equals(contractId) && contract.payPlans.get(position).canBeConfirmed)
        {
        	// item is the list entry itself, so setting period here changes the shared PayPlanItem
        	// that the listener later serializes.
        	final PayPlanItem item = contract.payPlans.get(position);
        	item.period = contract.payPlans.get(position).periodNumber;
            holder.payButton.setVisibility(View.VISIBLE);
            // A new listener is attached on each bind and replaces the one from the row's previous
            // position.
            holder.payButton.setOnClickListener(new PaymentClickListener(this, position, item));
        }
        else
        {
            holder.payButton.setVisibility(View.GONE);
        }
        return view;
    }

}
