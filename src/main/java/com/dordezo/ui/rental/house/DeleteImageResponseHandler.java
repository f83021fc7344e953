/*
 * Runs the progress dialog and handles the outcome of a request that deletes one picture from the
 * browse screen. The dialog shows when the request starts and is dismissed on every outcome. When
 * the response checker returns true, the picture at the stored position is removed from the shared
 * house list, the pager is rebuilt from its first page, and the screen closes once no pictures
 * remain. Otherwise a deletion-failed toast is shown.
 */
package com.dordezo.ui.rental.house;

import android.app.Dialog;
import android.widget.Toast;

import com.dordezo.main.R;
import com.dordezo.utils.ResponseChecker;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

final class DeleteImageResponseHandler extends JsonHttpResponseHandler
{
  private final Dialog dialog;
  final HouseImageBrowse activity;
  /**
   * Index of the picture to remove from the shared house list.
   */
  private final int position;

  DeleteImageResponseHandler(HouseImageBrowse houseImageDetailActivity, Dialog paramDialog, int paramInt)
  {
    this.activity = houseImageDetailActivity;
    this.dialog = paramDialog;
    this.position = paramInt;
  }

  @Override
  public final void onStart()
  {
    super.onStart();
    this.dialog.show();
  }

  /**
   * The two failure overloads differ only in their message: this one reports an unknown server
   * error, the JSON one a weak network.
   */
  @Override
  public final void onFailure(int paramInt, Header[] paramArrayOfHeader, String paramString, Throwable paramThrowable)
  {
    this.dialog.dismiss();
    Toast.makeText(activity, "服务器未知错误", Toast.LENGTH_LONG).show();
  }

  @Override
  public final void onFailure(int paramInt, Header[] paramArrayOfHeader, Throwable paramThrowable, JSONObject paramJSONObject)
  {
    this.dialog.dismiss();
     Toast.makeText(activity, "网络不太给力", Toast.LENGTH_LONG).show();
  }

  @Override
  public final void onSuccess(int paramInt, Header[] paramArrayOfHeader, JSONObject paramJSONObject)
  {
	  if(ResponseChecker.isResponseError(paramJSONObject))
	  {
		  this.dialog.dismiss();
		  if(activity.app.houseList.size() == 0)
		  {
			  activity.finish();
			  activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
		  }else
		  {
			  this.activity.app.houseList.remove(position);
			  Toast.makeText(activity, "删除成功", Toast.LENGTH_LONG).show();
			  // A new adapter is set instead of notifying the old one, so the pager recreates its
			  // pages from the first. The title and imageIndex are reset to match; for example,
			  // three remaining pictures show 1/3.
			  activity.pagerAdapter = new ImageBrowsePagerAdapter(activity);
			  activity.viewPager.setAdapter(activity.pagerAdapter);
			  activity.titleView.setText(new StringBuilder("1/").append(activity.app.houseList.size()).toString());
			  activity.imageIndex = 0;
			  if(activity.app.houseList.size() == 0)
			  {
				  activity.finish();
				  activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			  }
		  }
	  }else
	  {
		  this.dialog.dismiss();
		  Toast.makeText(activity, "删除失败", Toast.LENGTH_LONG).show();
	  }
  }
}
