/*
 * Binds the user's own rental listings to list rows, showing address, cover image, status text and
 * color, and buttons for refresh, mark-as-rented and calling. getView reuses recycled rows through
 * HouseViewHolder and gives every row fresh click listeners that capture its position. Those
 * listeners call back into refreshHouse and outSelled, which post uid, token and the row's sellId
 * through HttpHelper. Both requests assume context is an Activity whose Application is
 * GlobalApplication.
 */
package com.dordezo.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dordezo.main.GlobalApplication;
import com.dordezo.main.R;
import com.dordezo.model.HouseInfo2;
import com.dordezo.utils.HttpHelper;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;

public final class RentalManageAdapter2 extends BaseAdapter {

	Context context;
	ArrayList<HouseInfo2> items;
	Dialog dialog;
	/**
	 * Scratch field that every getView call rewrites; it only carries the refresh button text for
	 * the row being bound.
	 */
	String statusText;

	private com.nostra13.universalimageloader.core.ImageLoader imageLoader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
	/**
	 * A single listener object is shared by every row's cover image load.
	 */
	private com.nostra13.universalimageloader.core.listener.ImageLoadingListener imageListener = new FadeInImageListener(
			this);
	private DisplayImageOptions displayOptions = null;

	public RentalManageAdapter2(Context pContext, ArrayList<HouseInfo2> houseList) {
		this.context = pContext;
		items = houseList;
		// Covers are cached in memory and on disk and decoded as ARGB_8888.
		displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.loading)
				.showImageForEmptyUri(R.drawable.im_nocontent).showImageOnFail(R.drawable.im_nocontent)
				.cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.ARGB_8888).build();
	}

	/** Asks the server to refresh (re-top) the listing at the given position. */
	void refreshHouse(int position) {
		RequestParams requestparams = new RequestParams();
		GlobalApplication application = (GlobalApplication) ((Activity) context)
				.getApplication();
		requestparams.put("uid", application.getUid());
		requestparams.put("token", application.getToken());
		// position must be a valid index into items; the sellId read here is what identifies the
		// listing to the server.
		requestparams.put("sellId", items.get(position).sellId);
		HttpHelper.post(context, "https://api.rental.example/sell/refreshHouse",
				requestparams, "处理中...", new ShowToastCallback(this));
	}

	/** Marks the listing at the given position as rented out on the server. */
	void outSelled(int position) {
		RequestParams requestparams = new RequestParams();
		GlobalApplication application = (GlobalApplication) ((Activity) context)
				.getApplication();
		requestparams.put("uid", application.getUid());
		requestparams.put("token", application.getToken());
		requestparams.put("sellId", items.get(position).sellId);
		// UnpublishCallback receives the position so the reply can act on the same row.
		HttpHelper.post(context, "https://api.rental.example/sell/OutSelled",
				requestparams, "处理中...", new UnpublishCallback(this, position));
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		HouseViewHolder viewHolder;

		// Views are inflated and looked up only for a new row; a recycled row gets its holder back
		// from its tag.
		if (convertView == null) {

			viewHolder = new HouseViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.rental_house_manage_list_item, null);

			viewHolder.address = (TextView) convertView
					.findViewById(R.id.tv_address);
			viewHolder.imageCover = (ImageView) convertView
					.findViewById(R.id.img_cover);
			viewHolder.status = (TextView) convertView
					.findViewById(R.id.tv_status);
			viewHolder.agencyName = (TextView) convertView
					.findViewById(R.id.tv_agencyName);
			viewHolder.publishDate = (TextView) convertView
					.findViewById(R.id.tv_publishDate);
			viewHolder.extraText = (TextView) convertView
					.findViewById(R.id.tv_refresh);
			viewHolder.subtitle = (TextView) convertView
					.findViewById(R.id.tv_leaseOut);
			viewHolder.contentLayout = (RelativeLayout) convertView
					.findViewById(R.id.rl_menu);
			viewHolder.titleView = (TextView) convertView
					.findViewById(R.id.tv_callPhone);
			convertView.setTag(viewHolder);

		} else {
			viewHolder = (HouseViewHolder) convertView.getTag();
		}

		// The button text falls back to 置顶 when refreshText is null or "".
		if (!TextUtils.isEmpty(items.get(position).refreshText)) {
			statusText = items.get(position).refreshText;
		} else {
			statusText = "置顶";
		}
		viewHolder.extraText.setText(statusText);

		// equals is called on refreshFlag and leaseOutFlag, so both must be non-null; a value of
		// "0" hides the button with INVISIBLE, which keeps its space in the layout.
		if (items.get(position).refreshFlag.equals("0")) {
			viewHolder.extraText.setVisibility(View.INVISIBLE);
		} else {
			viewHolder.extraText.setVisibility(View.VISIBLE);
		}

		if (items.get(position).leaseOutFlag.equals("0")) {
			viewHolder.subtitle.setVisibility(View.INVISIBLE);
		} else {
			viewHolder.subtitle.setVisibility(View.VISIBLE);
		}
		// The call button shows only when callPhone is non-empty.
		if (TextUtils.isEmpty(items.get(position).callPhone)) {
			viewHolder.titleView.setVisibility(View.INVISIBLE);
		} else {
			viewHolder.titleView.setVisibility(View.VISIBLE);
		}
		// The whole menu is GONE only when both flags are "0"; for example, refreshFlag "0" with
		// leaseOutFlag "1" keeps the menu visible with the refresh button hidden.
		if (items.get(position).refreshFlag.equals("0")
				&& items.get(position).leaseOutFlag.equals("0")) {
			viewHolder.contentLayout.setVisibility(View.GONE);
		} else {
			viewHolder.contentLayout.setVisibility(View.VISIBLE);
		}

		// An empty or null agencyName shows " -" instead.
		viewHolder.agencyName
				.setText(!TextUtils.isEmpty(items.get(position).agencyName) ? items
						.get(position).agencyName : " -");
		viewHolder.publishDate.setText(items.get(position).publishDate);
		// Builds "community | layout | price" with the bars in gray #C9C9C9; for example, Park, 2b
		// and 900 give Park | 2b | 900.
		viewHolder.address.setText(Html.fromHtml(items.get(position).community
				+ "<font color=\"#C9C9C9\"> | " + "</font>"
				+ items.get(position).layout + "<font color=\"#C9C9C9\"> | "
				+ "</font>" + items.get(position).price));
		imageLoader.displayImage(
				"http://api.rental.example/uploads/mobi/mid/" + items.get(position).image,
				viewHolder.imageCover, displayOptions, imageListener);
		viewHolder.status.setText(items.get(position).statusText);

		// Codes 0, 1 and 2 each get their own color, while 3, 4 and 5 share status4; any other
		// code leaves the text color as it was.
		int status = items.get(position).statusCode;
		if (status == 0) {
			viewHolder.status.setTextColor(context.getResources().getColor(
					R.color.status1));
		} else if (status == 1) {
			viewHolder.status.setTextColor(context.getResources().getColor(
					R.color.status2));
		} else if (status == 2) {
			viewHolder.status.setTextColor(context.getResources().getColor(
					R.color.status3));
		} else if (status == 3) {
			viewHolder.status.setTextColor(context.getResources().getColor(
					R.color.status4));
		} else if (status == 4) {
			viewHolder.status.setTextColor(context.getResources().getColor(
					R.color.status4));
		} else if (status == 5) {
			viewHolder.status.setTextColor(context.getResources().getColor(
					R.color.status4));
		}

		// Listeners are rebuilt on each bind so the position they capture matches the row now
		// shown in this recycled view.
		viewHolder.extraText.setOnClickListener(new RefreshClickListener(
				this, position));
		viewHolder.subtitle.setOnClickListener(new OutSelledClickListener(this,
				position));
		viewHolder.titleView.setOnClickListener(new CallPhoneClickListener(this, position));

		return convertView;
	}
}
