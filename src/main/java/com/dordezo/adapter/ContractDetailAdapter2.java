package com.dordezo.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dordezo.main.R;
import com.dordezo.model.ContractDetail;
import com.dordezo.model.PayPlanItem;
import com.dordezo.utils.PayUtils;

/**
 * Lists the pay plans of one contract. Only plans whose contractCode equals contractId and that
 * can be confirmed get a visible pay button.
 */
public final class ContractDetailAdapter2 extends BaseAdapter
{
	Context context;
	Activity activity;
    ContractDetail contract;
    private String contractId;

    /**
     * contractdetail.payPlans must be non-null. Each plan needs a non-null payState and
     * contractCode, because getView calls equals on them.
     */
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
        TextView textview = holder.dateText;
        String s = String.valueOf(contract.payPlans.get(position).startDate);
        String s1 = String.valueOf(contract.payPlans.get(position).endDate);
        textview.setText((new StringBuilder(s)).append(" \u81F3 ").append(s1).toString());
        TextView textview1 = holder.monthRentText;
        String s2 = String.valueOf(contract.payPlans.get(position).monthRent);
        textview1.setText((new StringBuilder(s2)).append("\u5143").toString());
        TextView textview2 = holder.payDateText;
        String s3 = String.valueOf(contract.payPlans.get(position).startDate);
        textview2.setText((new StringBuilder(s3)).append(" \u4e4b\u524d\u4ed8\u6b3e").toString());
        TextView textview3 = holder.periodsText;
        StringBuilder stringbuilder = (new StringBuilder("\u7b2c")).append(contract.payPlans.get(position).periodNumber);
        textview3.setText((new StringBuilder(String.valueOf(stringbuilder.append("\u671f").toString()))).toString());
        StringBuilder stringbuilder1 = new StringBuilder();
        // The paid amount is credit plus rent card, so 300 and 200 show 500.
        int i = PayUtils.toInt(contract.payPlans.get(position).creditAmount);
        int j = PayUtils.toInt(contract.payPlans.get(position).rentCardAmount);
        int k = i + j;
        String s4 = stringbuilder1.append(k).append("\u5143").append(" ").toString();
        holder.paidAmountText.setText(s4);
        // For a subsidised plan with nothing paid yet and not in state 3, the raw actualPayment
        // text replaces the sum above. This must stay after the default.
        if (PayUtils.toInt(contract.payPlans.get(position).activitySubsidy) != 0 && PayUtils.toInt(contract.payPlans.get(position).actualPayment) == 0 && !(contract.payPlans.get(position).payState.equals("3")))
        {
            TextView textview5 = holder.paidAmountText;
            String s5 = String.valueOf(contract.payPlans.get(position).actualPayment);
            textview5.setText((new StringBuilder(s5)).append("\u5143").toString());
        }
        // The first period also shows the deposit, so depositFee 2000 and monthRent 3000 show
        // 5000. It overrides the text set above, so it must come after it.
        if (position == 0)
        {
            TextView textview4 = holder.monthRentText;
            int l = PayUtils.toInt(contract.payPlans.get(position).depositFee);
            int i1 = PayUtils.toInt(contract.payPlans.get(position).monthRent);
            int j1 = l + i1;
            String s6 = String.valueOf(j1);
            textview4.setText((new StringBuilder(s6)).append("\u5143").toString());
        }
        // States 1 and 2 share one label and the pay_wait color, and state 3 gets pay_ok.
        if (contract.payPlans.get(position).payState.equals("1") || contract.payPlans.get(position).payState.equals("2"))
        {
            holder.payStateText.setText("-\u5f85\u652f\u4ed8");
            TextView textview6 = holder.payStateText;
            Resources resources = context.getResources();
            textview6.setTextColor(resources.getColor(R.color.pay_wait));
        } else if (contract.payPlans.get(position).payState.equals("3"))
        {
            holder.payStateText.setText("-\u5df2\u652f\u4ed8");
            TextView textview8 = holder.payStateText;
            Resources resources2 = context.getResources();
            textview8.setTextColor(resources2.getColor(R.color.pay_ok));
        }
        // The listener is replaced on every bind, so a recycled row never acts on an earlier
        // position.
        if (contract.payPlans.get(position).contractCode.equals(contractId) && contract.payPlans.get(position).canBeConfirmed)
        {
        	final PayPlanItem item = contract.payPlans.get(position);
        	// Copies periodNumber into period on the list's own plan object before it goes to the
        	// click listener.
        	item.period = contract.payPlans.get(position).periodNumber;
            holder.payButton.setVisibility(View.VISIBLE);
            holder.payButton.setOnClickListener(new PaymentClickListener(this, position, item));
        }
        else
        {
            holder.payButton.setVisibility(View.GONE);
        }
        return view;
    }

}
