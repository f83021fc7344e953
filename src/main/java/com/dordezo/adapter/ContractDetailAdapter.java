/*
 * Lists a contract's payment plans, one row per period, showing the date range, amount due,
 * due-date note, period number, paid amount and payment state. The contract given to the
 * constructor is read on every getView call. Rows are recycled through a ContractDetailViewHolder
 * kept in the view tag, and mode 1 hides the state label.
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

public final class ContractDetailAdapter extends BaseAdapter {

    private Context context;
    private ContractDetail contract;
    private int mode = 0;

    public ContractDetailAdapter(Context context, ContractDetail detail, int mode) {
        this.context = context;
        this.contract = detail;
        this.mode = mode;
    }

    @Override
    public final int getCount() {
        // Assumes the contract and its payPlans list are non-null; an empty list gives no rows.
        return contract.payPlans.size();
    }

    @Override
    public final Object getItem(int position) {
        return contract.payPlans.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {

        ContractDetailViewHolder holder;
        if (convertView == null) {

            holder = new ContractDetailViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.my_contract_detail_item, null);
            holder.date = (TextView) convertView.findViewById(R.id.tv_date);
            holder.monthRent = (TextView) convertView.findViewById(R.id.tv_month_rent);
            holder.payDate = (TextView) convertView.findViewById(R.id.tv_payDate);
            holder.periods = (TextView) convertView.findViewById(R.id.tv_periods);
            holder.payState = (TextView) convertView.findViewById(R.id.tv_payState);
            holder.paidAmount = (TextView) convertView.findViewById(R.id.tv_paidAmount);

            convertView.setTag(holder);
        } else {

            holder = (ContractDetailViewHolder) convertView.getTag();
        }

        holder.date.setText(contract.payPlans.get(position).startDate + " 至 "
                + contract.payPlans.get(position).endDate);
        holder.monthRent.setText(contract.payPlans.get(position).monthRent + "元");
        holder.payDate.setText(contract.payPlans.get(position).startDate + " 之前付款");
        // Periods are numbered from 1, so position 0 shows 第1期.
        holder.periods.setText("第" + (position + 1) + "期");

        // A non-zero paid amount is shown with the subsidy added, so paidAmount 1400 and subsidy
        // 100 give 1500元. Otherwise the converted zero is shown as 0元.
        if (PayUtils.toInt(contract.payPlans.get(position).paidAmount) != 0) {
            holder.paidAmount.setText((PayUtils.toInt(contract.payPlans.get(position).paidAmount)
                    + PayUtils.toInt(contract.payPlans.get(position).subsidy))
                    + "元 ");
        } else {
            holder.paidAmount.setText(PayUtils.toInt(contract.payPlans.get(position).paidAmount) + "元");
        }

        // The first period replaces the rent text set above with deposit plus rent, so depositFee
        // 2000 and monthRent 1500 give 3500元.
        if (position == 0) {
            holder.monthRent.setText((PayUtils.toInt(contract.payPlans.get(position).depositFee)
                    + PayUtils.toInt(contract.payPlans.get(position).monthRent)) + "元");
        }

        // payState must be non-null. The values 1 and 2 mean pending and 3 means paid; any other
        // value leaves the label's text and color untouched.
        if (contract.payPlans.get(position).payState.equals("1")
                || contract.payPlans.get(position).payState.equals("2")) {
            holder.payState.setText("－待支付");
            holder.payState.setTextColor(context.getResources().getColor(R.color.pay_wait));
        } else if (contract.payPlans.get(position).payState.equals("3")) {
            holder.payState.setText("－已支付");
            holder.payState.setTextColor(context.getResources().getColor(R.color.pay_ok));
        }

        // INVISIBLE hides the label but keeps its space, so the row layout does not shift.
        if (this.mode == 1) {
            holder.payState.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }
}
