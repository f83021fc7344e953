/*
 * Scans a house QR code, either live through the camera preview or from an image returned to
 * onActivityResult, and opens the house detail screen from the decoded JSON. The camera opens only
 * when both onResume has run and the preview surface exists, and hasSurface tracks the surface
 * across the two callbacks. handleDecodeResult takes a decoded Result, signals it with a beep and
 * a vibration, and passes its text to openHouseInfo. openHouseInfo turns the JSON fields into
 * parallel key and value arrays for the detail screen.
 */
package com.dordezo.main;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.dordezo.ui.search.house.HouseInformation;
import com.dordezo.utils.StatusBarHelper;
import com.dordezo.utils.ToastUtil;
import com.mining.app.zxing.camera.CameraManager;
import com.mining.app.zxing.decoding.BitmapLuminanceSource;
import com.mining.app.zxing.decoding.CaptureHandler;
import com.mining.app.zxing.decoding.InactivityTimer;
import com.mining.app.zxing.view.ViewfinderView;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 扫描房源二维码
 * 
 */
public class ScanHouseActivity extends Activity implements SurfaceHolder.Callback, View.OnClickListener {
	/**
	 * This is a separate ScanHandler; getHandler returns the camera's captureHandler, not this
	 * object.
	 */
	Handler handler = new ScanHandler(this);
	private CaptureHandler captureHandler;
	private ViewfinderView viewfinderView;
	/**
	 * Set by surfaceCreated and cleared by surfaceDestroyed; onResume uses it to choose between
	 * opening the camera at once and waiting for the surface callback.
	 */
	private boolean hasSurface;
	/**
	 * Both are reset to null on each resume, so every CaptureHandler built here gets null formats
	 * and a null character set.
	 */
	private Vector<BarcodeFormat> decodeFormats;
	private String characterSet;
	private InactivityTimer inactivityTimer;
	private MediaPlayer mediaPlayer;
	/**
	 * playBeep is recomputed from the ringer mode on every resume; vibrate is set true on every
	 * resume and never cleared in this class.
	 */
	private boolean playBeep;
	private boolean vibrate;
	private ImageView backButton;

	private CheckBox flashCheckBox;

	/**
	 * Reassigned on each decodeFile call, first with the bounds-only result and then with the
	 * sampled bitmap.
	 */
	private Bitmap scanBitmap;

	/**
	 * Set from the media store query in onActivityResult before the decode thread is started.
	 */
	String imagePath;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_capture);

		// The camera singleton must be initialised before initCamera or onPause call
		// CameraManager.get().
		CameraManager.init(getApplication());

		viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);
		backButton = (ImageView) findViewById(R.id.tv_back);
		backButton.setOnClickListener(this);

		flashCheckBox = (CheckBox) findViewById(R.id.cb_open);
		flashCheckBox.setOnClickListener(this);

		hasSurface = false;
		inactivityTimer = new InactivityTimer(this);

		// 兼容沉浸式，只有4.4以上才支持
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			Window window = getWindow();
			WindowManager.LayoutParams attributes = window.getAttributes();
			int flagTranslucentStatus = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
			attributes.flags |= flagTranslucentStatus;
			window.setAttributes(attributes);
			StatusBarHelper statusBarHelper = new StatusBarHelper(ScanHouseActivity.this);
			statusBarHelper.setStatusBarTintEnabled(true);
			statusBarHelper.setStatusBarTintResource(R.color.scan_system_bar);
		}

		// The checkbox also routes clicks to onClick, but onClick only acts on the back arrow, so
		// checkbox state changes are handled only by FlashlightToggleListener.
		CompoundButton.OnCheckedChangeListener listener = new FlashlightToggleListener(this);
		flashCheckBox.setOnCheckedChangeListener(listener);
	}

	@Override
	protected void onResume() {
		super.onResume();
		SurfaceView surfaceView = (SurfaceView) findViewById(R.id.preview_view);
		SurfaceHolder surfaceHolder = surfaceView.getHolder();
		// If the surface survived from before, the camera is opened now; otherwise this activity
		// registers for surfaceCreated, which opens it once the surface exists.
		if (hasSurface) {
			initCamera(surfaceHolder);
		} else {
			surfaceHolder.addCallback(this);
			surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		}
		decodeFormats = null;
		characterSet = null;

		playBeep = true;
		AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
		// Silent and vibrate ringer modes suppress the beep; only RINGER_MODE_NORMAL keeps it on.
		if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
			playBeep = false;
		}
		// The player is built once and kept across resumes until onDestroy releases it; a null
		// player means no beep in handleDecodeResult.
		if (playBeep && mediaPlayer == null) {

			setVolumeControlStream(AudioManager.STREAM_MUSIC);
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mediaPlayer.setOnCompletionListener(beepListener);

			AssetFileDescriptor file = getResources().openRawResourceFd(R.raw.beep);
			try {
				mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
				mediaPlayer.setVolume(0.1f, 0.1f);
				mediaPlayer.prepare();
			} catch (IOException e) {
				// If setup fails, the player is released and nulled, so later scans skip the beep
				// instead of starting a broken player.
				mediaPlayer.release();
				mediaPlayer = null;
			} finally {
				try {
					file.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		vibrate = true;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Decoding is stopped before the camera driver is closed. Nulling the handler lets
		// initCamera build a fresh one on the next resume.
		if (captureHandler != null) {
			captureHandler.quit();
			captureHandler = null;
		}
		CameraManager.get().closeDriver();
	}

	@Override
	protected void onDestroy() {
		inactivityTimer.shutdown();
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
		super.onDestroy();
	}

	/**
	 * Errors opening the camera are swallowed and leave captureHandler null, so no decoding starts
	 * and getHandler returns null.
	 */
	private void initCamera(SurfaceHolder surfaceHolder) {
		try {
			CameraManager.get().openDriver(surfaceHolder);
		} catch (IOException ioe) {
			return;
		} catch (RuntimeException e) {
			return;
		}
		if (captureHandler == null) {
			captureHandler = new CaptureHandler(this, decodeFormats, characterSet);
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// The guard keeps a repeated surfaceCreated from opening the camera a second time.
		if (!hasSurface) {
			hasSurface = true;
			initCamera(holder);
		}

	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		hasSurface = false;
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {}

	public final ViewfinderView getViewfinderView() {
		return viewfinderView;
	}

	public final Handler getHandler() {
		return captureHandler;
	}

	public final void drawViewfinder() {
		viewfinderView.drawViewfinder();
	}

	/**
	 * Resets the inactivity timer, beeps only if allowed and the player loaded, vibrates for 200
	 * ms, then opens the house page for the decoded text.
	 */
	public final void handleDecodeResult(Result obj) {
		inactivityTimer.onActivity();
		if (playBeep && mediaPlayer != null) {
			mediaPlayer.start();
		}
		if (vibrate) {
			Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
			vibrator.vibrate(200L);
		}
		openHouseInfo(obj.getText());
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 100 returns an image URI, which is turned into a file path through the
		// media store DATA column; any other result code or request code is ignored.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				case 100:
					ContentResolver resolver = getContentResolver();
					Cursor cursor = resolver.query(data.getData(), null, null, null, null);
					if (cursor.moveToFirst()) {
						int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
						imagePath = cursor.getString(columnIndex);
					}
					cursor.close();

					// Decoding a full image is slow, so it runs on a new thread instead of the UI
					// thread.
					Thread thread = new Thread(new ScanDecodeTask(this));
					thread.start();

				default:
					break;
			}
		}
	}

	/**
	 * Decodes a QR code from an image file and asks the reader for UTF-8 text. Returns null for an
	 * empty path, or when the reader finds no code or reports a bad checksum or format.
	 */
	public final Result decodeFile(String imagePath) {
		if (TextUtils.isEmpty(imagePath)) {
			return null;
		}
		Result result = null;

		// 开始对图像资源解码
		try {
			Hashtable<DecodeHintType, String> hints = new Hashtable<DecodeHintType, String>();
			hints.put(DecodeHintType.CHARACTER_SET, "UTF8"); // 设置二维码内容的编码

			// 获取Bitmap
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			// With inJustDecodeBounds set, this call only fills outWidth and outHeight and loads
			// no pixels.
			scanBitmap = BitmapFactory.decodeFile(imagePath, options);
			options.inJustDecodeBounds = false;
			// Scales the image down by its height to about 200 pixels: a 1600-pixel-high image
			// gives 8, and anything under 200 pixels high gives 0, which is clamped to 1 (full
			// size).
			int sampleSize = (int) (options.outHeight / (float) 200);
			if (sampleSize <= 0)
				sampleSize = 1;
			options.inSampleSize = sampleSize;
			scanBitmap = BitmapFactory.decodeFile(imagePath, options);

			BitmapLuminanceSource source = new BitmapLuminanceSource(scanBitmap);
			BinaryBitmap bitmap1 = new BinaryBitmap(new HybridBinarizer(source));
			QRCodeReader reader = new QRCodeReader();
			result = reader.decode(bitmap1, hints);

		} catch (NotFoundException e) {
			e.printStackTrace();
		} catch (ChecksumException e) {
			e.printStackTrace();
		} catch (FormatException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * onResume attaches this as the beep player's completion listener.
	 */
	private final MediaPlayer.OnCompletionListener beepListener = new ReplayOnCompletionListener(this);

	@Override
	public void onClick(View v) {
		// Only the back arrow is handled; clicks on the flash checkbox also arrive here and match
		// no case.
		switch (v.getId()) {
		case R.id.tv_back:
			finish();
			break;
		}
	}

	/**
	 * Expects the scanned text to be a JSON object. house_sell_id and room_id go to the detail
	 * screen as sellid and roomId, empty when missing, and every top-level field is also sent as
	 * matching key and value arrays.
	 */
	final void openHouseInfo(String result) {
		if (TextUtils.isEmpty(result)) {
			Toast toast = Toast.makeText(this, "Scan failed!", Toast.LENGTH_SHORT);
			toast.show();
			return;
		}
		try {
			JSONObject jo = new JSONObject(result);
			String[] key = getJsonParts(jo, "key");
			String[] value = getJsonParts(jo, "value");
			Intent intent = new Intent(this, HouseInformation.class);
			String sell = jo.optString("house_sell_id");
			intent.putExtra("sellid", sell);
			intent.putExtra("roomId", jo.optString("room_id"));
			intent.putExtra("key", key);
			intent.putExtra("value", value);
			startActivity(intent);
			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out_not_anim);
		} catch (JSONException ex) {
			ToastUtil.show(this, ex.getMessage());
			ToastUtil.show(this, "不是示例公寓房源二维码");
			if (captureHandler != null) {
				captureHandler.restartDecode();
			}
			ex.printStackTrace();
		}
	}

	/**
	 * Returns the object's field names or their values as strings. Both calls walk the same names
	 * array, so index i pairs up: {"a":1,"b":"x"} gives [a, b] and [1, x]. An object with no
	 * fields gives empty arrays, and any other jsonPart gives null.
	 */
	private static String[] getJsonParts(JSONObject jsonObject, String jsonPart) {

		JSONArray names = jsonObject.names();
		int length = names == null ? 0 : names.length();
		String[] returnListForAllKey = null;

		if (jsonPart.equals("key")) {
			returnListForAllKey = new String[length];
			for (int i = 0; i < length; i++) {
				returnListForAllKey[i] = names.optString(i);
			}

		} else if (jsonPart.equals("value")) {
			returnListForAllKey = new String[length];
			for (int i = 0; i < length; i++) {
				returnListForAllKey[i] = jsonObject.optString(names.optString(i));
			}

		}

		return returnListForAllKey;

	}

}
