/*
 * Grid adapter for the house picture step, backed by the application's shared house list. Each
 * cell shows an entry as uploaded (remote image, no hint) or as uploading or waiting (local file
 * with a hint). getView starts an ImageUploadTask only when the activity's mode is non-zero and
 * sets it to 0 at once, so no other upload starts until the task advances it. In delete mode each
 * cell shows a mark that hands its position to a DeletePictureClickListener.
 */
package com.dordezo.ui.rental.house;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordezo.main.GlobalApplication;
import com.dordezo.main.R;

@SuppressLint("HandlerLeak")
public final class PictureGridAdapter extends BaseAdapter
{
  private LayoutInflater inflater;
  final StepHousePicture picture;
  /**
   * When true, every cell shows its delete mark and the activity's delete banner is visible.
   */
  private boolean deleteMode;
  private int selectedPosition = -1;

  public PictureGridAdapter(StepHousePicture photoSelectActivity, Context paramContext)
  {
    this.picture = photoSelectActivity;
    this.inflater = LayoutInflater.from(paramContext);
  }

  /**
   * Toggles delete mode and redraws all cells so their marks appear or disappear.
   */
  public final void setDeleteMode(boolean paramBoolean)
  {
    this.deleteMode = paramBoolean;
    this.picture.deleteBanner.setVisibility(this.deleteMode ? View.VISIBLE : View.GONE);
    notifyDataSetChanged();
  }

  // called with -1 after a deletion; the grid keeps no such index, so nothing is reset
  public final void setUnUploadedIndex(int index)
  {
  }

  // the picture the delete banner acts on; -1 for none
  public final void setDeleteBannerIndex(int position)
  {
    this.selectedPosition = position;
    notifyDataSetChanged();
  }

  @Override
  public final int getCount()
  {
	  // getCount also hides the edit control while the list is empty. It uses INVISIBLE rather
	  // than GONE, so the layout keeps its space.
	  if(picture.app.houseList.size() == 0)
	  {
		  picture.editView.setVisibility(View.INVISIBLE);
	  }else
	  {
		  picture.editView.setVisibility(View.VISIBLE);
	  }
    return picture.app.houseList.size();
  }

  @Override
  public final Object getItem(int paramInt)
  {
    return this.picture.app.houseList.get(paramInt);
  }

  @Override
  public final long getItemId(int paramInt)
  {
    // Positions serve as ids, so ids shift when an earlier picture is removed.
    return paramInt;
  }

  @Override
  public final View getView(int i, View view, ViewGroup viewgroup)
  {
        // Cells are recycled through the holder stored in the view's tag, so each branch below
        // must set every field it relies on, including the hint's visibility.
        PictureViewHolder holder;
        if(view == null)
        {
            view = inflater.inflate(R.layout.item_published_grida, viewgroup, false);
            holder = new PictureViewHolder(PictureGridAdapter.this);
            holder.image = (ImageView)view.findViewById(R.id.item_grida_image);
            holder.deleteMark = (ImageView)view.findViewById(R.id.delete_markView);
            holder.hint = (TextView)view.findViewById(R.id.tv_hint);
            view.setTag(holder);
        } else
        {
            holder = (PictureViewHolder)view.getTag();
        }
        // Cell height is a third of GlobalApplication.screenSize's x value; for example, 1080
        // gives 360.
        android.widget.FrameLayout.LayoutParams layoutparams = new android.widget.FrameLayout.LayoutParams(android.widget.FrameLayout.LayoutParams.MATCH_PARENT, (int)GlobalApplication.screenSize.getX() / 3);
        holder.image.setLayoutParams(layoutparams);
        holder.deleteMark.setVisibility(deleteMode ? View.VISIBLE : View.GONE);
        // only one image uploads at a time; mode 0 marks an upload in progress
        if(!picture.app.houseList.get(i).selected && picture.mode != 0)
        {
            picture.mode = 0;
            // The local file is shown while the task receives the path and the position as text;
            // for example, position 2 is passed as "2".
            picture.imageLoader.displayImage((new StringBuilder("file://")).append(picture.app.houseList.get(i).value).toString(), holder.image, picture.displayOptions, picture.loadingListener);
            (new ImageUploadTask(PictureGridAdapter.this, holder.image)).execute(new String[] {
                picture.app.houseList.get(i).value, (new StringBuilder()).append(i).toString()
            });
            holder.hint.setText("上传中...");
            holder.hint.setVisibility(View.VISIBLE);
        } else
        if(!picture.app.houseList.get(i).selected)
        {
            // A waiting entry stays local until a later getView call finds the upload slot free.
            picture.imageLoader.displayImage((new StringBuilder("file://")).append(picture.app.houseList.get(i).value).toString(), holder.image, picture.displayOptions, picture.loadingListener);
            holder.hint.setText("等待中...");
            holder.hint.setVisibility(View.VISIBLE);
        } else
        if(picture.app.houseList.get(i).selected)
        {
            // Once uploaded, value holds the server file name, so the image comes from the remote
            // base path.
            picture.imageLoader.displayImage((new StringBuilder("http://api.rental.example/uploads/mobi/mid/")).append(picture.app.houseList.get(i).value).toString(), holder.image, picture.displayOptions, picture.loadingListener);
            holder.hint.setVisibility(View.GONE);
        }
        // A new listener is bound on every call, so a recycled cell deletes its current position
        // rather than an old one.
        holder.deleteMark.setOnClickListener(new DeletePictureClickListener(PictureGridAdapter.this, i));
        return view;
  }
}
