/*
 * Fills an account detail list from DetailAccountIncome entries, using two row layouts picked by
 * each entry's getType(). Type 0 shows a full record: icon, time, line, income text, two money
 * values, and balance, rent and deposit label/value pairs with an explanation. Type 1 shows a
 * shorter award row. getItemViewType and getViewTypeCount make the ListView recycle rows only
 * within the same type. getView either inflates a new row and caches its views in a holder, or
 * reads the holder from a recycled row's tag, and in both cases copies the entry's values into
 * those views.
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
import com.dordezo.model.DetailAccountIncome;

import java.util.List;

/**
 * 账户明细详情页面数据填充适配器
 */
public final class DetailAccountAdapter extends BaseAdapter {

	/**
	 * Obtained once from the context's system service and reused for every inflate call.
	 */
	private LayoutInflater      inflater;
	/**
	 * Held by reference and must not be null, since getCount calls size() on it.
	 */
	private List<DetailAccountIncome> details = null;

	public DetailAccountAdapter(Context context, List<DetailAccountIncome> details) {
		this.details = details;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return details.size();
	}

	@Override
	public Object getItem(int position) {
		return details.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		// The entry's own type serves as the view type, so getType() must return 0 or 1 to stay
		// within getViewTypeCount; this way a row built for one type is never handed back to show
		// the other.
		return details.get(position).getType();
	}

	@Override
	public int getViewTypeCount() {
		// Two layouts, matching case 0 and case 1 in getView.
		return 2;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// Read once and used by both the inflating branch and the reusing branch.
		DetailAccountIncome presentDetail = details.get(position);
		int type = getItemViewType(position);
		// When convertView is null, the first switch inflates the layout for the type, looks up
		// its views, fills them and tags the row with the holder; otherwise the second switch only
		// refills the views. The filling code appears in both switches, so a field added to a
		// layout must be set in both places.
		if (convertView == null) {
			switch (type) {
			case 0:
				DetailAccountViewHolder detailHolder = new DetailAccountViewHolder(this);
				convertView = inflater.inflate(R.layout.detail_account_context, null);

				detailHolder.ivIcon = (ImageView) convertView.findViewById(R.id.iv_detail_income);
				detailHolder.tvTime = (TextView) convertView.findViewById(R.id.tv_detail_time);
				detailHolder.tvLine = (TextView) convertView.findViewById(R.id.tv_detail_line);
				detailHolder.tvText = (TextView) convertView.findViewById(R.id.tv_detail_text);
				detailHolder.tvMoney = (TextView) convertView.findViewById(R.id.tv_detail_money);
				detailHolder.tvMoney5 = (TextView) convertView.findViewById(R.id.tv_detail_money5);

				detailHolder.tvBalance = (TextView) convertView.findViewById(R.id.tv_detaile_yu);
				detailHolder.tvShowBalance = (TextView) convertView.findViewById(R.id.tv_detaile_show_yu);
				detailHolder.tvRent = (TextView) convertView.findViewById(R.id.tv_detaile_zu);
				detailHolder.tvShowRent = (TextView) convertView.findViewById(R.id.tv_detaile_show_zu);
				detailHolder.tvDeposit = (TextView) convertView.findViewById(R.id.tv_detaile_ya);
				detailHolder.tvShowDeposit = (TextView) convertView.findViewById(R.id.tv_detaile_show_ya);
				detailHolder.tvExplain = (TextView) convertView.findViewById(R.id.tv_detaile_explain);
				// setImageResource takes a resource id, so getIcon() has to return a drawable
				// resource id.
				detailHolder.ivIcon.setImageResource(presentDetail.getIcon());
				detailHolder.tvTime.setText(presentDetail.getTime());
				detailHolder.tvLine.setText(presentDetail.getLine());
				detailHolder.tvText.setText(presentDetail.getIncome());
				detailHolder.tvMoney.setText(presentDetail.getMoney());
				detailHolder.tvMoney5.setText(presentDetail.getMoneyRed());

				detailHolder.tvBalance.setText(presentDetail.getBalance());
				detailHolder.tvShowBalance.setText(presentDetail.getBalanceMoney());
				detailHolder.tvRent.setText(presentDetail.getRent());
				detailHolder.tvShowRent.setText(presentDetail.getRentMoney());
				detailHolder.tvDeposit.setText(presentDetail.getDeposit());
				detailHolder.tvShowDeposit.setText(presentDetail.getDepositMoney());
				detailHolder.tvExplain.setText(presentDetail.getExplain());
				convertView.setTag(detailHolder);
				break;
			case 1:
				DetailAccountAwardViewHolder awardHolder = new DetailAccountAwardViewHolder(this);
				convertView = inflater.inflate(R.layout.detail_account_context_award, null);

				awardHolder.ivIcon = (ImageView) convertView.findViewById(R.id.iv_detail_income1);
				awardHolder.tvTime = (TextView) convertView.findViewById(R.id.tv_detail_time1);
				awardHolder.tvLine = (TextView) convertView.findViewById(R.id.tv_detail_line1);
				awardHolder.tvText = (TextView) convertView.findViewById(R.id.tv_detail_text1);
				awardHolder.tvMoney = (TextView) convertView.findViewById(R.id.tv_detail_money1);
				awardHolder.tvRedMoney = (TextView) convertView.findViewById(R.id.tv_detail_money_red1);
				// Award rows take their icon resource id from getStatus() and their texts from
				// getExtra, getDateRange, getPayer, getTag and getTitle. The award views therefore
				// show different fields than the same-named views of a type-0 row.
				awardHolder.ivIcon.setImageResource(presentDetail.getStatus());
				awardHolder.tvTime.setText(presentDetail.getExtra());
				awardHolder.tvLine.setText(presentDetail.getDateRange());
				awardHolder.tvText.setText(presentDetail.getPayer());
				awardHolder.tvMoney.setText(presentDetail.getTag());
				awardHolder.tvRedMoney.setText(presentDetail.getTitle());
				convertView.setTag(awardHolder);
				break;
			}
		} else {
			// The ListView passes back only a row built for the same view type, so the tag holds
			// the holder class this case casts to.
			switch (type) {
			case 0:
				DetailAccountViewHolder detailHolder = (DetailAccountViewHolder) convertView.getTag();
				detailHolder.ivIcon.setImageResource(presentDetail.getIcon());
				detailHolder.tvTime.setText(presentDetail.getTime());
				detailHolder.tvLine.setText(presentDetail.getLine());
				detailHolder.tvText.setText(presentDetail.getIncome());
				detailHolder.tvMoney.setText(presentDetail.getMoney());
				detailHolder.tvMoney5.setText(presentDetail.getMoneyRed());

				detailHolder.tvBalance.setText(presentDetail.getBalance());
				detailHolder.tvShowBalance.setText(presentDetail.getBalanceMoney());
				detailHolder.tvRent.setText(presentDetail.getRent());
				detailHolder.tvShowRent.setText(presentDetail.getRentMoney());
				detailHolder.tvDeposit.setText(presentDetail.getDeposit());
				detailHolder.tvShowDeposit.setText(presentDetail.getDepositMoney());
				detailHolder.tvExplain.setText(presentDetail.getExplain());
				break;
			case 1:
				// The holder was stored when this type-1 row was first inflated; only its contents
				// change here.
				DetailAccountAwardViewHolder holder = (DetailAccountAwardViewHolder) convertView.getTag();
				holder.ivIcon.setImageResource(presentDetail.getStatus());
				holder.tvTime.setText(presentDetail.getExtra());
				holder.tvLine.setText(presentDetail.getDateRange());
				holder.tvText.setText(presentDetail.getPayer());
				holder.tvMoney.setText(presentDetail.getTag());
				holder.tvRedMoney.setText(presentDetail.getTitle());
				break;
			}
		}
		return convertView;
	}

}
