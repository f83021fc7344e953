/*
 * Shows the picture screen's shared house list in a grid and runs a one-at-a-time upload queue
 * from inside getView. Each item not yet uploaded shows its local file. The first such item bound
 * while no upload is running sets the screen's mode to 0 and starts an UploadPictureTask, and the
 * others show a waiting label. When the task finishes it marks the item uploaded and resets the
 * grid's adapter, so the rebind starts the next waiting item. Delete mode only toggles the delete
 * banner and each row's delete mark.
 */
package com.dordezo.newcontract;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordezo.main.GlobalApplication;
import com.dordezo.main.R;

/**
 * 图片GridView适配器
 */
@SuppressLint("HandlerLeak")
public  final class PictureGridAdapter  extends BaseAdapter {
		final NewAddPicture picture;
		private int selectedIndex = -1;
		private LayoutInflater inflater;
		
		public PictureGridAdapter(NewAddPicture picture, Context context) {
			this.picture = picture;
			
			inflater = LayoutInflater.from(context);
		}

		private boolean deleteMode; 
		
		/** 是否在删除模式下 */
		public final void setDeleteMode(boolean deleteMode) {
			this.deleteMode =deleteMode;
			
			picture.deleteBanner.setVisibility(this.deleteMode? View.VISIBLE : View.GONE);
			
			// Rebinding the rows makes every visible delete mark follow the new flag.
			notifyDataSetChanged();
		}

		@Override
		public final int getCount() {
			// getCount also sets the edit button's visibility, so the button follows the list's
			// size each time the grid asks for it.
			if(picture.app.houseList.size()==0){
				picture.editButton.setVisibility(View.INVISIBLE);
			}else{
				picture.editButton.setVisibility(View.VISIBLE);
			}
			
			
			return picture.app.houseList.size();
		}

		@Override
		public final Object getItem(int position) {
			return picture.app.houseList.get(position);
		}

		@Override
		public final long getItemId(int position) {
			return position;
		}

		@SuppressWarnings("deprecation")
		@Override
		public final View getView(final int position, View convertView, ViewGroup parent)
		{	ContractPreviewHolder holder;
			// Rows are recycled: a row is inflated and its views are cached in a holder only when
			// no old view is passed in.
			if (convertView == null)
			{
				convertView = inflater.inflate(R.layout.item_published_grida, parent, false);
				holder = new ContractPreviewHolder(this);
				holder.thumbView = (ImageView) convertView.findViewById(R.id.item_grida_image);
				holder.deleteView = (ImageView)convertView.findViewById(R.id.delete_markView);
				holder.titleView = (TextView)convertView.findViewById(R.id.tv_hint);
				convertView.setTag(holder);
			}
			else{
				holder = (ContractPreviewHolder) convertView.getTag();
			}
			
			//动态调整图片大小
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, (int)GlobalApplication.screenSize.getX() / 3);
			// The thumbnail height is a third of screenSize's X value, with the int cast applied
			// before the division; for example, 1080 gives 360 pixels.
			holder.thumbView.setLayoutParams(params);
			
			holder.deleteView.setVisibility(deleteMode ? View.VISIBLE : View.GONE);
			holder.titleView.setVisibility(View.VISIBLE);
			
			
			// 未上传且当前没有上传任务时，开始上传这一张
			if (!picture.app.houseList.get(position).selected && picture.mode != 0)
			{
				// A mode other than 0 means no upload is running. Setting it to 0 stops other rows
				// from starting one until the task increments it.
				picture.mode =0;
				picture.imageLoader.displayImage("file://"+picture.app.houseList.get(position).value,
						holder.thumbView, picture.displayOptions,picture.loadingListener);
				
				// The task receives the local path and the position as strings, and uses the
				// position to find the item to update when it is done.
				new UploadPictureTask(this, holder.thumbView).execute(new String[]
						{ picture.app.houseList.get(position).value, position + "" });
				
				holder.titleView.setText("上传中...");
			}
			else if (!picture.app.houseList.get(position).selected)
			{
				// Items not yet uploaded keep loading from their local file path until their turn
				// comes.
				picture.imageLoader.displayImage("file://" + picture.app.houseList.get(position).value,
						holder.thumbView, picture.displayOptions,picture.loadingListener);
				
				holder.titleView.setText("等待中...");
			}
			else if (picture.app.houseList.get(position).selected)
			{
				// Uploaded items hold a server path in value, so they load from the server and
				// need no status label.
				picture.imageLoader.displayImage("http://api.rentapp.example/uploads/mobi/mid/"+ picture.app.houseList.get(position).value,
						holder.thumbView, picture.displayOptions,picture.loadingListener);
				
				holder.titleView.setVisibility(View.GONE);
			}
				
			// A new listener is attached on every bind, so a recycled row deletes the position it
			// now shows.
			holder.deleteView.setOnClickListener(new DeletePictureClickListener(this, position));
			
			return convertView;
		}

}
