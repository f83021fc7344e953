/*
 * Uploads one local picture from the house picture grid in the background and, on success, turns
 * its grid entry into an uploaded one. doInBackground takes the file path and the list position as
 * strings, posts the file to one of two endpoints, and returns the raw reply or an error message.
 * onPostExecute stores the server's image id and url in the shared list entry and deletes the
 * local file for local entries. It then hides the cell image, re-attaches the grid adapter and
 * advances mode, which lets the grid start the next waiting upload.
 */
package com.dordezo.ui.rental.house;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.dordezo.network.NetworkChecker;
import com.dordezo.utils.HttpUploader;
import com.dordezo.utils.PayUtils;

final class ImageUploadTask
  extends AsyncTask
{
  /**
   * List index of the picture, parsed from the second argument on the background thread.
   */
  int position;
  final PictureGridAdapter adapter;
  /**
   * Grid cell image that is hidden once the upload succeeds.
   */
  ImageView imageView;

  public ImageUploadTask(PictureGridAdapter photoGridAdapter, ImageView paramImageView)
  {
    this.adapter = photoGridAdapter;
    this.imageView = paramImageView;
  }

private String uploadImage(String[] paramArrayOfString)
  {
    String str = null;
    // Arguments are {file path, position}, and the position arrives as text; for example, "3"
    // becomes 3.
    this.position = PayUtils.toInt(paramArrayOfString[1]);
    File localFile = new File(paramArrayOfString[0]);
    try
    {
      Map<String, File> localHashMap = new HashMap<String, File>();
      // The file is sent under the form field name "a".
      localHashMap.put("a", localFile);
      // Uploads run only while mode is 0. In any other mode nothing is sent, and the empty-reply
      // message is returned.
      if (this.adapter.picture.mode == 0)
      {
          if (!NetworkChecker.isAvailable(adapter.picture))
          {
              return "没有网络";
          }
          // With a sell id, the body carries sellId and goes to SaveImgForOfficial. Without one,
          // it carries devSellId from userParams.value and goes to saveImg.
          if (!TextUtils.isEmpty(adapter.picture.sellId))
          {
              StringBuilder paramString = new StringBuilder();
              paramString.append("{\"token\":\"").append(adapter.picture.userParams.name).append("\"");
              paramString.append(",\"uid\":\"").append(adapter.picture.userParams.code).append("\"");
              paramString.append(",\"sellId\":\"").append(adapter.picture.sellId).append("\"}");
              str = HttpUploader.uploadFiles("http://api.rental.example/sell/SaveImgForOfficial", paramString.toString(), localHashMap);
          } else
          {
              StringBuilder paramString = new StringBuilder();
              paramString.append("{\"token\":\"").append(adapter.picture.userParams.name).append("\"");
              paramString.append(",\"uid\":\"").append(adapter.picture.userParams.code).append("\"");
              paramString.append(",\"devSellId\":\"").append(adapter.picture.userParams.value).append("\"}");
              str = HttpUploader.uploadFiles("http://api.rental.example/sell/saveImg", paramString.toString(), localHashMap);
          }
      }
    } catch (IOException localIOException)
    {
        localIOException.printStackTrace();
    }
    // A null result, from an IOException or an empty reply, becomes a fixed message meaning the
    // server returned nothing. onPostExecute recognises that message and skips it.
    if (TextUtils.isEmpty(str))
    {
        str = "服务器返回为空";
    }
    return str;
  }

  @Override
  protected final Object doInBackground(Object[] paramArrayOfObject)
  {
    return uploadImage((String[])paramArrayOfObject);
  }

  @Override
  protected final void onPostExecute(Object paramObject)
  {
    String str = (String)paramObject;
    // The no-network message passes this check but fails JSON parsing, so it is only printed and
    // mode is still advanced.
    if ((!TextUtils.isEmpty(str)) && (adapter.picture.mode == 0) && (!str.equals("服务器返回为空")))
    {
      JSONObject localJSONObject;
        try
        {
            // The position is checked again because the list may have shrunk while the upload ran,
            // for example after a deletion.
            if ((this.adapter.picture.app.houseList.size() != 0)  && (this.position < adapter.picture.app.houseList.size()))
            {
                File localFile = new File(adapter.picture.app.houseList.get(position).value);
                localJSONObject = new JSONObject(str);
                // Only entries flagged local have their file deleted.
                if (adapter.picture.app.houseList.get(position).local) {
                    localFile.delete();
                }
                this.adapter.picture.app.houseList.get(position).selected = true;
                this.adapter.picture.app.houseList.get(position).label = localJSONObject.optString("imgId");
                // Any backslash left in the returned url is removed; for example, a\/b.jpg becomes
                // a/b.jpg.
                this.adapter.picture.app.houseList.get(position).value = localJSONObject.optString("url").replace("\\", "");
                this.imageView.setVisibility(View.GONE);
                // Re-setting the adapter redraws every cell. Because mode is advanced just below,
                // before the grid's next layout pass, getView can start the next waiting upload.
                this.adapter.picture.gridView.setAdapter(this.adapter.picture.adapter);
            }
        } catch (JSONException localJSONException1)
        {
            localJSONException1.printStackTrace();
        }
        // Moving mode off 0 releases the upload slot for the next picture.
        adapter.picture.mode++;
    }
  }

  @Override
  protected final void onProgressUpdate(Object[] paramArrayOfProgress)
  {
  }
}
