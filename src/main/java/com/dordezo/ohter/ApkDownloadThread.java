/*
 * Downloads the update package on a worker thread into the external-storage file named by the
 * activity's apkFileName, reporting byte progress to the activity's progress dialog. On success it
 * posts InstallApkRunnable to the activity's handler so the install runs there. On an IO or
 * protocol failure it posts a runnable that closes the dialog and shows a toast. The streams and
 * the HTTP client are released in finally on every path.
 */
package com.dordezo.ohter;

import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

final class ApkDownloadThread extends Thread {
	final VersionInformation activity;
	 private final String downloadUrl;

	ApkDownloadThread(VersionInformation activity, String s) {
		super();
		this.activity=activity;
		downloadUrl = s;
	}

	@Override
	public final void run()
	{
		int downloaded = 0;
		HttpClient httpclient = new DefaultHttpClient();
		HttpGet httpget = new HttpGet(downloadUrl);
		InputStream inputstream = null;
		FileOutputStream fileoutputstream = null;
		try {
			HttpEntity httpentity = httpclient.execute(httpget).getEntity();
			// The content length is -1 when unknown. The cast sets the dialog's maximum, and
			// progress is reported only when the length is positive.
			long contentLength = httpentity.getContentLength();
			activity.progressDialog.setMax((int)contentLength);
			inputstream = httpentity.getContent();
			if (inputstream != null) {
				File file = new File(
						Environment.getExternalStorageDirectory(),
						activity.apkFileName);
				fileoutputstream = new FileOutputStream(file);
				// Reads in 1024-byte chunks. A read returning -1 marks the end of the stream, and
				// the running total feeds the progress bar.
				byte buffer[] = new byte[1024];
				while (true) {
					int count = inputstream.read(buffer);
					if (count == -1) {
						break;
					}

					fileoutputstream.write(buffer, 0, count);
					downloaded += count;
					if (contentLength > 0L) {
						activity.progressDialog.setProgress(downloaded);
					}
				}
			}

			if (fileoutputstream != null) {
				fileoutputstream.flush();
				fileoutputstream.close();
			}
			// The install is posted whenever no exception was thrown, including when the entity
			// had no content stream.
			activity.handler.post(new InstallApkRunnable(activity));
		} catch (ClientProtocolException clientprotocolexception) {
			clientprotocolexception.printStackTrace();
			postFailure();
		} catch (IOException ioexception) {
			ioexception.printStackTrace();
			postFailure();
		} finally {
			if (fileoutputstream != null) {
				try {
					fileoutputstream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (inputstream != null) {
				try {
					inputstream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			httpclient.getConnectionManager().shutdown();
		}
	}

	// 下载失败：关闭进度框并提示用户
	private void postFailure() {
		// The dialog and toast work is posted to the handler instead of being done on this worker
		// thread.
		activity.handler.post(new Runnable() {
			@Override
			public void run() {
				activity.progressDialog.cancel();
				Toast.makeText(activity, "下载失败", Toast.LENGTH_SHORT).show();
			}
		});
	}
}
