/*
 * Account screen. It shows a masked user name and an avatar loaded from the server, and it fetches
 * the balance on create and on every restart. Clicks open the profile, deposit or change-password
 * screens, confirm logout, or start an avatar change. An avatar comes from the gallery (request 2)
 * or the camera (request 1). Both lead to a square crop (request 3), whose bitmap is shown at once
 * and handed to an upload task.
 */
package com.dordezo.user;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dordezo.fragment.ModifyPwd;
import com.dordezo.main.GlobalApplication;
import com.dordezo.main.R;
import com.dordezo.utils.HttpHelper;
import com.dordezo.utils.SharedPreferencesUtil;
import com.dordezo.utils.WindowUtils;
import com.dordezo.widgets.CircleImageView;
import com.dordezo.widgets.MAlertDialog;
import com.dordezo.withdrawdeposit.DepositMoney;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.umeng.analytics.MobclickAgent;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;

public class UserInfomation extends Activity implements View.OnClickListener {

	/**
	 * 用户信息布局页面
	 */
	private RelativeLayout dataLayout, accountLayout, changeLayout;

	/**
	 * 返回按钮
	 */
	private ImageView backButton;

	/**
	 * 账号,头像
	 */
	private TextView accountNumberText;
	CircleImageView photo;
	TextView balance;

	/**
	 * 退出
	 */
	private Button quitButton;
	SharedPreferencesUtil prefs_User;// 用户信息
	/**
	 * Dialog order matters: index 0 is the local-picture choice and index 1 is the camera, as
	 * passed to AvatarChoiceListener.
	 */
	private String[] mPickerItems = { "选择本地图片", "拍照" };

	/**
	 * Holds the last cropped avatar taken from the crop result's "data" extra.
	 */
	Bitmap bitmap = null;

	ImageLoader imageLoader = ImageLoader
			.getInstance();
	DisplayImageOptions options;
	public static String imageUrl;
	File photo1;
	GlobalApplication app;

	/**
	 * Sends uid and token to the balance endpoint. BalanceCallback receives this activity for the
	 * reply.
	 */
	private void loadBalance(){
		// 获取余额
		RequestParams params = new RequestParams();
		params.put("uid", app.getUid());
		params.put("token", app.getToken());
		HttpHelper.requestWithContext(UserInfomation.this, "https://api.app.example/credit/getBalance",
				params, new BalanceCallback(this));
	}
	/**
	 * onRestart runs when the screen comes back after being stopped, for example after the deposit
	 * screen, so the balance is fetched again.
	 */
	protected void onRestart() {
		// 获取余额
		super.onRestart();
		loadBalance();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {// onCreate
		super.onCreate(savedInstanceState);
		setContentView(R.layout.person_info);
		app = (GlobalApplication) getApplication();
		
		backButton = (ImageView) findViewById(R.id.iv_person_info_back_btn);
		photo = (CircleImageView) findViewById(R.id.photo);
		accountNumberText = (TextView) findViewById(R.id.tv_person_info_num);

		dataLayout = (RelativeLayout) findViewById(R.id.relativelayout_person_info_data);
		accountLayout = (RelativeLayout) findViewById(R.id.relativelayout_person_info_account);
		changeLayout = (RelativeLayout) findViewById(R.id.relativelayout_person_info_change);
		quitButton = (Button) findViewById(R.id.bt_person_info_quit);

		balance = (TextView) findViewById(R.id.tv_person_info_money);

		prefs_User = new SharedPreferencesUtil(this);// 用户账户
		String str = app.userName;
		// Names of 9 characters or fewer keep the layout's default text. For 11 characters, for
		// example "abcdefghijk", this gives "abc" + "****" + "hijk". A 10-character name keeps
		// only its last 3 characters after the stars.
		if(!TextUtils.isEmpty(str)&&str.length()>9){
			// 隐藏账号中间四位
			String numStr = str.substring(0, 3) + "****"
					+ str.substring(7);
			accountNumberText.setText(numStr);
		}

		backButton.setOnClickListener(this);
		photo.setOnClickListener(this);
		dataLayout.setOnClickListener(this);
		accountLayout.setOnClickListener(this);
		changeLayout.setOnClickListener(this);
		quitButton.setOnClickListener(this);

		// The loading drawable shows while fetching, and person_bg covers an empty URL or a failed
		// load. Results are cached in memory and on disk.
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.loading)
				.showImageForEmptyUri(R.drawable.person_bg)
				.showImageOnFail(R.drawable.person_bg)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
				.build();

		String url = "http://api.app.example/icons/";
		imageLoader.displayImage(url + app.personPhoto, photo, options);
		loadBalance();
		WindowUtils.applyWindowStyle(true, this);
	}

	/**
	 * Compresses at JPEG quality 100 into memory and wraps the bytes, so the whole encoded image
	 * is held in memory.
	 */
	public static InputStream bitmapToStream(Bitmap bitmap) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
		return new ByteArrayInputStream(baos.toByteArray());
	}

	/**
	 * Request code 1. With storage mounted, the camera writes to photo.jpg in the external storage
	 * root, the same file onActivityResult later crops. Otherwise no output file is given.
	 */
	public final void openCamera() {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		if (isSdCardMounted()) {
			intent.putExtra(MediaStore.EXTRA_OUTPUT,
					Uri.fromFile(new File(Environment
							.getExternalStorageDirectory(), "photo.jpg")));
		}
		startActivityForResult(intent, 1);
	}

	/**
	 * Request code 3 asks for a 1:1 crop scaled to 250×250. "return-data" makes the result arrive
	 * as a bitmap in the "data" extra rather than as a file.
	 */
	private void startCrop(Uri uri) {

		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 250);
		intent.putExtra("outputY", 250);
		intent.putExtra("outputFormat", "JPEG");
		intent.putExtra("noFaceDetection", true);
		intent.putExtra("return-data", true);
		startActivityForResult(intent, 3);
	}

	private static boolean isSdCardMounted() {
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			return true;
		}
		return false;
	}

	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {

		// The gallery result goes to crop whatever the result code is. A null intent, as on a
		// cancelled pick, is skipped.
		if (requestCode == 2) {

			if (intent != null) {
				startCrop(intent.getData());
			}
		} else if (requestCode == 1 && resultCode == RESULT_OK) {
			// Storage is checked again, because the camera output file exists only when storage
			// was mounted.
			if (isSdCardMounted()) {
				photo1 = new File(Environment.getExternalStorageDirectory(),
						"photo.jpg");
					startCrop(Uri.fromFile(photo1));
			} else {
				Toast.makeText(this, "未找到存储卡，无法存储照片！",Toast.LENGTH_SHORT).show();
			}

		} else if (requestCode == 3) {// 裁剪图片的返回码
			int temp = requestCode - 1;
			// A cancelled crop can deliver a null intent. The resulting exception is caught and
			// printed, and the avatar is left unchanged.
			try {
				bitmap = (Bitmap) intent.getParcelableExtra("data");// 接收裁剪后的图片
				if (bitmap != null) {

					// The new avatar is shown locally before the upload runs.
					photo.setImageBitmap(bitmap);

					if (temp == 2) {

						AvatarUploadTaskNoDelete task = new AvatarUploadTaskNoDelete(UserInfomation.this);
						task.execute();
						
					} else {
						if (resultCode == RESULT_OK) {
							AvatarUploadTask task = new AvatarUploadTask(UserInfomation.this);
							task.execute();
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		super.onActivityResult(requestCode, resultCode, intent);
	}

	

	// ///点击事件///
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_person_info_back_btn:// 返回按钮
			this.finish();
			overridePendingTransition(R.anim.push_right_in,
					R.anim.push_right_out);
			break;

		case R.id.relativelayout_person_info_data:
			Intent dataIntent = new Intent(UserInfomation.this,
					UserInfomationData.class);
			startActivity(dataIntent);
			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			break;

		case R.id.relativelayout_person_info_account:
			Intent inCash = new Intent(UserInfomation.this, DepositMoney.class);
			startActivity(inCash);
			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			break;

		case R.id.relativelayout_person_info_change:
			Intent modify = new Intent(UserInfomation.this, ModifyPwd.class);
			startActivity(modify);
			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			break;

		case R.id.bt_person_info_quit:
			// Logout needs confirmation. Only the "退出" button runs ClearAccountListener, and "取消"
			// uses a listener that does nothing.
			new MAlertDialog(UserInfomation.this).builder().setPositiveButton("退出",
					new ClearAccountListener(UserInfomation.this))
					.setNegativeButton("取消", new NoOpClickListener(UserInfomation.this))
					.setMessage("确定要退出登录吗？").show();
			break;

		case R.id.photo:
			// The item listener gets the tapped index into mPickerItems.
			new AlertDialog.Builder(this).setTitle("设置头像")
					.setItems(mPickerItems, new AvatarChoiceListener(UserInfomation.this))
					.setNegativeButton("取消", new DismissDialogListener(UserInfomation.this)).show();
			break;

		default:
			break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Paired with onPause so the analytics library can time this page's session.
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
