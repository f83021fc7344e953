/*
 * Downloads an update APK on a background thread, writes it to external storage under the main
 * activity's apkFileName, and feeds byte counts to both of that activity's progress views. On
 * success it calls MainFrameLayout.postDownloadFinished. On a protocol or I/O error it posts a
 * task to the main handler that closes the dialogs and shows a failure toast. The finally block
 * releases the stream, the file and the HTTP connection manager however the download ends.
 */
package com.dordezo.main;

import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

final class ApkDownloadThread extends Thread {
	private final String url;
	final MainFrameLayout layout;

	ApkDownloadThread(MainFrameLayout curLayout, String updateUrl) {
		this.layout = curLayout;
		this.url = updateUrl;
	}

	@Override
	public final void run() {
		// 当前进度
		int downSize = 0;
		// 初始化HttpClient
		HttpClient httpclient = new DefaultHttpClient();
		// 初始化HttpGet，将URL传进去
		HttpGet httpget = new HttpGet(url);
		HttpResponse httpResponse;
		InputStream is = null;
		FileOutputStream fileOutputStream = null;
		try {
			// 获取服务器端文件
			httpResponse = httpclient.execute(httpget);
			// 得到服务器端实体文件
			HttpEntity httpEntity = httpResponse.getEntity();
			// 获取返回文件的长度，以获知开发着所上传文件的大小
			long length = httpEntity.getContentLength();
			// Both maxima take the content length cast to int, so they only hold for files under 2
			// GB. A response with no declared length gives -1, which is why progress updates below
			// are skipped when length is not positive.
			layout.progressDialog.setMax((int) length);
			layout.downloadDialog.setMaxSize((int) length);
			is = httpEntity.getContent();
			if (is != null) {
				// 在SD上建立相应的文件
				File file = new File(Environment.getExternalStorageDirectory(), layout.apkFileName);
				fileOutputStream = new FileOutputStream(file);
				// Copies in 1 KB chunks: a 3000-byte file takes reads of 1024, 1024 and 952 bytes,
				// then read returns -1 and the loop ends with downSize at 3000.
				byte[] buf = new byte[1024];
				while (true) {
					// 读取 InputStream到 数组buf中，
					int numread = is.read(buf);
					if (numread == -1) {
						break;
					}
					// 将本地文件 保存到 SD卡上
					fileOutputStream.write(buf, 0, numread);
					// 当前大小
					downSize += numread;

					// 因为有时候不知道具体长度，就只知道 当前进度是多少
					if (length > 0) {
						// 设置当前进度
						layout.progressDialog.setProgress(downSize);
						layout.downloadDialog.setDownloadedSize(downSize);
					}

				}
			}
			fileOutputStream.flush();
			if (fileOutputStream != null) {
				fileOutputStream.close();
			}
			// Completion is signalled only after the output file has been flushed and closed, so
			// the whole APK is on disk when the main activity is told.
			MainFrameLayout.postDownloadFinished(layout);
		} catch (ClientProtocolException e) {
			e.printStackTrace();
			postFailure();
		} catch (IOException e) {
			e.printStackTrace();
			postFailure();
		} finally {
			if (fileOutputStream != null) {
				try {
					fileOutputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			httpclient.getConnectionManager().shutdown();
		}
	}

	// 下载失败：关闭进度框并提示用户
	private void postFailure() {
		// Dialogs and toasts must be touched on the UI thread, so the cleanup is posted to the
		// main handler instead of running on this download thread.
		layout.mainHandler.post(new Runnable() {
			@Override
			public void run() {
				layout.progressDialog.cancel();
				if (layout.downloadDialog != null && layout.downloadDialog.isShowing()) {
					layout.downloadDialog.dismiss();
				}
				Toast.makeText(layout, "下载失败", Toast.LENGTH_SHORT).show();
			}
		});
	}
}
