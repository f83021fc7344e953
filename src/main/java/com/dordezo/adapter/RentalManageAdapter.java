/*
 * Shows house records from a database cursor as swipeable rows, each with a thumbnail, an address
 * title, a creation date and a fixed unfinished status. newView inflates a row, builds its
 * HousingViewHolder and tags the swipe layout with the row's _id. bindView fills the holder from
 * the current cursor row. Opening a row's swipe animates its trash icon, and a
 * DeleteImageClickListener created on each bind gets the adapter, cursor and holder.
 */
package com.dordezo.adapter;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.SwipeLayout.DragEdge;
import com.daimajia.swipe.adapters.CursorSwipeAdapter;
import com.dordezo.db.HouseRepository;
import com.dordezo.main.R;
import com.dordezo.utils.DateFormatUtils;
import com.dordezo.utils.PayUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

public final class RentalManageAdapter extends CursorSwipeAdapter {
	Activity activity;

	private com.nostra13.universalimageloader.core.ImageLoader imageLoader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
	private DisplayImageOptions displayOptions = null;

	HouseRepository dbHelper;
	
    public RentalManageAdapter(Context context, Cursor cursor, boolean autoRequery, Activity activity){ 
        super(context, cursor, true); 
        this.activity = activity;
		dbHelper = new HouseRepository(context, activity);
        displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.loading)
				.showImageForEmptyUri(R.drawable.im_nocontent).showImageOnFail(R.drawable.im_nocontent).cacheInMemory(true)
				.cacheOnDisk(true).build();
    }
    
    // The first entry is separated by "=", its fields by ","; the second field is the image name
    private static String parseFirstImage(String jsonString) {
		// For example, "k1,a.jpg=k2,b.jpg" gives "a.jpg". A first entry without a comma, such as
		// "k1=k2,b.jpg", gives "" because only index 0 is checked, and null or empty input also
		// gives "".
		String img = "";
		if (!TextUtils.isEmpty(jsonString)) {
			String[] images = jsonString.split("=");

			int length = images.length;
			for (int i = 0; i < length; i++) {
				String[] item = images[i].split(",");
				if (i == 0 && item.length > 1) {
					img = item[1];
					return img;
				}
			}

		}

		return img;
	}

    @Override 
    public void bindView(View gridItem, Context context, Cursor cursor) { 
    	
    	HousingViewHolder holder = (HousingViewHolder) gridItem.getTag();
		String[] address = {
				"未知", "未知"
			};

		// A house_name of "X,Y" splits into the two address parts, and an empty one keeps the
		// placeholders.
		if(!TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("house_name")))){
			address = cursor.getString(cursor.getColumnIndex("house_name")).split(",");
		}
		// Any other part count, such as "X,Y,Z" or "X", falls back to the placeholder pair, so
		// address[0] and address[1] always exist.
		if (address.length != 2) {
			address = new String[]{
					"未知", "未知"
			};
		}

		String rentType = cursor.getString(cursor.getColumnIndex("rent_type"));
		// An empty rent_type or "1" shows 整租, and any other value shows 合租.
		String leaseType = TextUtils.isEmpty(rentType) ? "整租" : (rentType.equals("1") ? "整租" : "合租");
		
		
		
		SwipeLayout swipeLayout = holder.swipeLayout;
		swipeLayout.setDragEdge(DragEdge.Right);
		// A new listener is attached on every bind so it holds the holder of the row being bound.
		holder.swipeLayout.findViewById(R.id.delect).setOnClickListener(new DeleteImageClickListener(this, context, cursor, holder));

		// create_date goes through PayUtils.toLong and is shown as yyyy-MM-dd.
		holder.countText.setText(DateFormatUtils.formatDate(PayUtils.toLong(cursor.getString(cursor.getColumnIndex("create_date"))), "yyyy-MM-dd"));
		
		holder.titleText.setText( !TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("house_name")))
				?cursor.getString(cursor.getColumnIndex("house_name")):"没有选择房源位置信息 ");
		
		// An empty image name leaves only the upload path as the URL.
		imageLoader.displayImage("http://api.lettings.example/uploads/mobi/mid/" + parseFirstImage(cursor.getString(cursor.getColumnIndex("imgs"))), holder.thumbnail,displayOptions);
		
		// This replaces the plain title set above, and Html.fromHtml draws the separators in light
		// grey.
		holder.titleText.setText(Html.fromHtml( address[0] + "<font color=\"#C9C9C9\"> | " + "</font>" + address[1] + "<font color=\"#C9C9C9\"> | " + "</font>" +leaseType));
		holder.subtitleText.setText("未完成");
		holder.detailText.setText(" -");
		holder.subtitleText.setTextColor(context.getResources().getColor(R.color.status1));
    } 
 
    @Override 
    public View newView(Context context, Cursor cursor, ViewGroup parent){ 
    	// The holder and swipe listener are built once for each inflated row, and bindView fills
    	// in the row's content.
    	HousingViewHolder holder = new HousingViewHolder(this);
    	View rowView = LayoutInflater.from(context).inflate(R.layout.rental_house_manage_list_swipe_item, null);
    	holder.titleText = (TextView) rowView.findViewById(R.id.tv_address);
    	holder.thumbnail =  (ImageView) rowView.findViewById(R.id.img_cover);
    	holder.subtitleText = (TextView) rowView.findViewById(R.id.tv_status);
    	holder.detailText =  (TextView) rowView.findViewById(R.id.tv_agencyName);
    	holder.countText = (TextView) rowView.findViewById(R.id.tv_publishDate);
    	
    	holder.swipeLayout = (SwipeLayout) rowView.findViewById(R.id.swipe);
    	holder.swipeLayout.addSwipeListener(new SwipeOpenAnimListener(this));
    	holder.swipeLayout.setTag(cursor.getInt(cursor.getColumnIndex("_id")) + "");
    	rowView.setTag(holder);
        return rowView; 
    } 
    
    @Override
	public int getSwipeLayoutResourceId(int position) {
		// Every position gets the same id, the SwipeLayout inside each item layout.
		return R.id.swipe;
	}
}
