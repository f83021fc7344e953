/*
 * Uploads one local picture in the background and records the server's reply on the matching list
 * item. doInBackground takes the file path and position as strings. It posts the file with the
 * token, uid and devSellId from the screen's upload parameters, and returns the reply text or a
 * fixed message. onPostExecute parses the reply as JSON and stores the returned imgId and url on
 * the item. It then marks the item uploaded and increments the screen's mode so the adapter can
 * start the next upload.
 */
package com.dordezo.newcontract;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.dordezo.network.NetworkChecker;
import com.dordezo.utils.HttpUploader;
import com.dordezo.utils.PayUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

final class UploadPictureTask extends AsyncTask {
	final PictureGridAdapter adapter;
	ImageView imageView;
	int imagePosition;
	
	public UploadPictureTask(PictureGridAdapter bannerAdapter, ImageView imageView) {
		this.adapter = bannerAdapter;
		this.imageView = imageView;
	}

	private String uploadImage(String... parameters) {
		// The position is kept in a field so onPostExecute can find the same item again.
		imagePosition= PayUtils.toInt(parameters[1]);
		
		String result = null;
		
		File imageFile = new File(parameters[0]);
		try {
			Map<String, File> map = new HashMap<String, File>();
			map.put("a", imageFile);
			
			// The upload is sent only while mode is 0, the value the adapter set when it started
			// this task.
			if(adapter.picture.mode == 0){
				if (!NetworkChecker.isNetworkAvailable(adapter.picture)) {
		    		return "没有网络";
		    	}

				StringBuilder params = new StringBuilder();
				params.append("{");
				params.append("\"token\":\"").append(adapter.picture.uploadParams.token).append("\",");
				params.append("\"uid\":\"").append(adapter.picture.uploadParams.uid).append("\",");
				params.append("\"devSellId\":\"").append(adapter.picture.uploadParams.devSellId).append("\"");
				params.append("}");
				
				result = HttpUploader.uploadFiles("http://api.rentapp.example/sell/saveImg",params.toString(), map);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		// A null result, from an IOException or when nothing was sent, becomes the empty-response
		// marker, which onPostExecute returns on.
		if (TextUtils.isEmpty(result)) {
    		result = "服务器返回为空";
    	}
		
		return result;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		return uploadImage((String[])params);
	}

	@Override
	protected final void onProgressUpdate(Object... values) {

	}
	
	@Override
	protected final void onPostExecute(Object result)
	{
		
		String res=(String)result;
		if (TextUtils.isEmpty(res)) {
			return;
		}

		if (adapter.picture.mode == 0)
		{
			if (res.equals("服务器返回为空")) {
				return;
			}

			try {
				JSONObject json = null;
				 
				// The position is checked against the current size, since the list can shrink
				// while the upload runs.
				if(adapter.picture.app.houseList.size() !=0
						&& imagePosition < adapter.picture.app.houseList.size()){
				
					File file = new File(adapter.picture.app.houseList.get(imagePosition).value);
					
					// Text that is not JSON, such as the no-network message, throws here. The
					// catch leaves the item not uploaded, but mode is still incremented below.
					json = new JSONObject(res);
					if (adapter.picture.app.houseList.get(imagePosition).enabled) {
						 
						file.delete();
					}
					 
					adapter.picture.app.houseList.get(imagePosition).selected = true;
					adapter.picture.app.houseList.get(imagePosition).label = json.optString("imgId");
					// value changes from the local path to the server url with backslashes
					// removed, and the adapter then loads it from the server.
					adapter.picture.app.houseList.get(imagePosition).value = json.optString("url").replace("\\", "");
					 
					imageView.setVisibility(View.GONE);
					// Resetting the adapter rebinds every row, which lets getView start the next
					// waiting item.
					adapter.picture.gridView.setAdapter(adapter.picture.gridAdapter);
				}
				
			} catch (JSONException e) {
				e.printStackTrace();
			}

			// 允许开始下一张图片的上传
			adapter.picture.mode++;
		}
	}
}
