/*
 * Reads the version-check JSON reply into fields of MainFrameLayout and, when code is 0, shows the
 * update dialog with the status value; both onFailure overloads do nothing.
 */
package com.dordezo.main;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

final class VersionCheckResponseHandler extends JsonHttpResponseHandler {
    final MainFrameLayout layout;

    VersionCheckResponseHandler(MainFrameLayout layout) {
        super();
        this.layout = layout;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        try {
            // Any other code shows nothing; a missing code key makes getInt throw, and the catch
            // absorbs it.
            if (response.getInt("code") == 0) {
                this.layout.updateContent = response.getString("changeLog");
                this.layout.updateFlag = response.getString("status");
                // Fields are filled one by one, so if a later key such as url is missing,
                // getString throws after the earlier fields have already changed and no dialog
                // opens.
                this.layout.retryCount = response.getInt("versionCode");
                this.layout.newVersion = response.getString("version");
                this.layout.apkPath = response.getString("url");
                MainFrameLayout.showUpdateDialog(this.layout, this.layout.updateFlag);
            }
        } catch (Exception e) {
        }
    }
}
