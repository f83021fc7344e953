/*
 * Lets the user build the picture set for a listing, kept in the app-wide houseList of OptionItem
 * entries. Pictures come from the camera or from GroupPicActivity; the first entry is shown as the
 * cover and PictureGridAdapter shows the grid. The pendingUpload flag acts as a delete mode shared
 * by the edit button, the cover long-press and grid taps: in that mode, taps toggle each item's
 * enabled flag and the banner deletes the first enabled item through a server request. An item's
 * selected flag decides whether its value is loaded as a server file or a local path, and it
 * drives the unuploaded count checked on exit.
 */
package com.dordezo.ui.rental.house;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dordezo.main.GlobalApplication;
import com.dordezo.main.R;
import com.dordezo.model.CodeValueItem;
import com.dordezo.model.OptionItem;
import com.dordezo.ui.imageselect.GroupPicActivity;
import com.dordezo.utils.FileUtils;
import com.dordezo.utils.HttpHelper;
import com.dordezo.utils.ImageCacheCleaner;
import com.dordezo.utils.ResponseChecker;
import com.dordezo.utils.WindowUtils;
import com.dordezo.widgets.LoadingDialogFactory;
import com.dordezo.widgets.MAlertDialog;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.umeng.analytics.MobclickAgent;

import org.apache.http.Header;
import org.json.JSONObject;

import java.io.File;

/**
 * 房源图片页面
 */
@SuppressLint("HandlerLeak")
public class StepHousePicture extends Activity implements View.OnClickListener {
	private ImageView coverImage, backButton;
	private FrameLayout coverLayout;
	GridView gridView;
	TextView editView;
	ImageView deleteBanner;
	private TextView photographButton,phoneButton;
	PictureGridAdapter adapter;// 自定义的适配器
	/**
	 * Shared Universal Image Loader singleton; it must already be initialised with a configuration
	 * before displayImage is called.
	 */
	ImageLoader imageLoader = ImageLoader.getInstance();
	GlobalApplication app;
	/**
	 * Shows a loading drawable when a load starts and a placeholder drawable on failure. It casts
	 * the target view to ImageView, so it may only be used with ImageView targets.
	 */
	ImageLoadingListener loadingListener = new ImageLoadingListener() {
		@Override
		public void onLoadingStarted(String imageUri, View view) {
			((ImageView) view).setImageResource(R.drawable.loading);
		}

		@Override
		public void onLoadingFailed(String imageUri, View view,
				FailReason failReason) {
			((ImageView) view).setImageResource(R.drawable.im_nocontent);
		}

		@Override
		public void onLoadingComplete(String imageUri, View view,
				Bitmap loadedImage) {
		}

		@Override
		public void onLoadingCancelled(String imageUri, View view) {

		};
	};
	/**
	 * True while the screen is in delete mode: grid taps toggle items instead of opening the
	 * browser, and the delete banner is visible.
	 */
	boolean pendingUpload = false;
	/**
	 * Filled in onCreate with the app's addressDetail, token and uid. It keeps the addressDetail
	 * value from before onCreate replaces it.
	 */
	CodeValueItem userParams = new CodeValueItem();
	DisplayImageOptions displayOptions = null;

	/**
	 * Resolved once when the class loads; camera output files are written to this folder.
	 */
	static final public String PICTURE_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + "/rentalapp/";
	/**
	 * The last grid position toggled in delete mode. A cover click sends it as "ID".
	 */
	int index=0;
	/**
	 * The cover comes from houseList entry 0. An empty list shows the camera placeholder and hides
	 * the delete banner. A selected entry loads its value as a server file name; an unselected
	 * entry loads it as a local file path. The cover frame is then shown only when the list is
	 * non-empty.
	 */
	public final void refreshCover() {
		// 如果非选中的，显示本地图；如果选中，显示网络图
		if (app.houseList.size() == 0) {
			imageLoader.displayImage("drawable://" + R.drawable.image_camera_bg,
					coverImage, displayOptions, loadingListener);
			deleteBanner.setVisibility(View.INVISIBLE);
		} else if (app.houseList.get(0).selected) {
			imageLoader.displayImage(
					"http://api.rental.example/uploads/mobi/mid/"
							+ app.houseList.get(0).value, coverImage,
					displayOptions, loadingListener);
		} else {
			imageLoader.displayImage("file://" + app.houseList.get(0).value, coverImage,
					displayOptions, loadingListener);
		}
		// 如果没有图片，不显示封面
		if (app.houseList.size() != 0) {
			coverLayout.setVisibility(View.VISIBLE);
		} else {
			coverLayout.setVisibility(View.INVISIBLE);
		}
	}
	int mode = 2;
	/**
	 * 删除图片
	 * @param imgIds
	 */
	public final void deleteImage(String imgIds,final int position) {
		//显示loading
		final Dialog dialog = LoadingDialogFactory.showLoadingDialog(this,"正在删除...");
		// Sends uid, token, sellId (when set) and imgIds to the delete endpoint. position must
		// still point at the same houseList item when the reply arrives, because the success
		// branch removes the item by that index.
		RequestParams params = new RequestParams();
		params.put("uid", app.getUid());
		params.put("token", app.getToken());
		if (!TextUtils.isEmpty(sellId)) {
			params.put("sellId", sellId);
		}
		params.put("imgIds", imgIds);
		// loopj calls onFinish after both success and failure, so the dialog is always closed and
		// the grid and cover are always rebuilt.
		HttpHelper.post("http://api.rental.example/sell/delImg", params, new JsonHttpResponseHandler(){
			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				// 成功则删除
				if (ResponseChecker.isResponseError(response)) {
					pendingUpload = false;
					adapter.setUnUploadedIndex(-1);
					//删除操作成功
					app.houseList.remove(position);
					adapter.setDeleteBannerIndex(-1);
				} else {
					Toast.makeText(StepHousePicture.this, response.optString("emsg"), Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onStart() {
				dialog.show();
			}

			@Override
			public void onFinish() {
				dialog.dismiss();
				// Setting the adapter again makes the grid rebuild every cell from the shortened
				// list.
				gridView.setAdapter(adapter);
				refreshCover();
				// 如果没有图片，不显示封面
				if (app.houseList.size() != 0) {
					coverLayout.setVisibility(View.VISIBLE);
				} else {
					coverLayout.setVisibility(View.INVISIBLE);
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
					Throwable throwable, JSONObject errorResponse) {
				Toast.makeText(StepHousePicture.this,"网络不给力啊",Toast.LENGTH_SHORT).show();
			}
			
		});
	}
	/**
	 * Camera target path. It is saved in the instance state so it survives the activity being
	 * recreated while the camera app runs, and onActivityResult reads it back.
	 */
	private String photoPath = "";

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("photoPath", photoPath);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request 0 (the camera) adds an item. Other request codes, including 1122 from the
		// gallery button, only refresh the grid and cover from whatever houseList holds at that
		// point.
		switch (requestCode) {
		//拍照结束返回
		case 0:
			// Caps the list at ten: with 9 items the photo becomes the tenth, with 10 it is
			// dropped. A cancelled capture adds nothing.
			if (app.houseList.size() < 10&& resultCode==RESULT_OK) {
				// 如果有剩余空间，则直接在grid后面添加。
				OptionItem item = new OptionItem();
				// selected=false marks a local file not yet on the server; enabled starts as true.
				item.selected = false;
				item.value = photoPath;
				item.enabled=true;
				app.houseList.add(item);
			}
			break;
		default:
			break;
		}
		// Runs for every request code and result, so the grid and cover also refresh after a
		// cancelled capture or a gallery return.
		gridView.setAdapter(adapter);
		refreshCover();
		// 如果没有图片，不显示封面
		if (app.houseList.size() != 0) {
			coverLayout.setVisibility(View.VISIBLE);
		} else {
			coverLayout.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		//拍摄
		case R.id.tv_photograph:{
			// Passes the current delete-mode flag to the adapter before leaving for the camera.
			adapter.setDeleteMode(pendingUpload);
			Intent takePicture = new Intent(
					MediaStore.ACTION_IMAGE_CAPTURE);
			// 创建保存目录
			if (Environment.getExternalStorageState().equals(
					android.os.Environment.MEDIA_MOUNTED)) {
				// The folder is created only when storage is mounted; otherwise the camera is not
				// started.
				File outFile = new File(PICTURE_DIR);
				if (!outFile.exists()) {
					outFile.mkdirs();
				}
			} else {
				Toast.makeText(this, "无法保存上传的头像，请检查SD卡是否挂载",
						Toast.LENGTH_SHORT).show();
				break;
			}
			// The file name is the current time in milliseconds, so each capture gets a new file
			// in the picture folder.
			File file = new File(Environment
					.getExternalStorageDirectory()
					+ "/rentalapp/",
					String.valueOf(System.currentTimeMillis())
							+ ".jpg");
			// Stored before launch because onActivityResult reads the path from this field, not
			// from the returned intent.
			photoPath = file.getPath();
			takePicture.putExtra(MediaStore.EXTRA_OUTPUT,
					Uri.fromFile(file));
			// Request code 0 is the case onActivityResult handles by adding the photo.
			startActivityForResult(takePicture, 0);
		}
			break;
		case R.id.tv_phone:
			adapter.setDeleteMode(pendingUpload);
			Intent intent = new Intent(StepHousePicture.this,
					GroupPicActivity.class);
            // onActivityResult has no case for request 1122; returning from this screen only
            // triggers the refresh.
            startActivityForResult(intent, 1122);
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Restores the camera target path when the activity is recreated during a capture.
		if (savedInstanceState != null) {
			photoPath = savedInstanceState.getString("photoPath", "");
		}
		setContentView(R.layout.activity_selectimg);

        // 直接在UI线程初始化视图
        gridView = (GridView) findViewById(R.id.noScrollgridview);
        backButton = (ImageView) findViewById(R.id.back_btn);
        coverImage = (ImageView) findViewById(R.id.cover_image);
        coverLayout = (FrameLayout) findViewById(R.id.fl_cover);
        editView = (TextView) findViewById(R.id.tv_edit);
        deleteBanner = (ImageView) findViewById(R.id.delete_banner);
        photographButton = (TextView) findViewById(R.id.tv_photograph);
        phoneButton = (TextView) findViewById(R.id.tv_phone);
        photographButton.setOnClickListener(this);
        phoneButton.setOnClickListener(this);
		app = (GlobalApplication) getApplication();
		// This keeps the old addressDetail; it is replaced with a new file path near the end of
		// onCreate.
		userParams.value = app.addressDetail;
		userParams.name = app.getToken();
		userParams.code = app.getUid();
		DisplayImageOptions.Builder defaultOptions = new DisplayImageOptions.Builder();// 图片加载配置
		defaultOptions.showImageOnLoading(R.drawable.loading)// 设置加载时的图
		.showImageForEmptyUri(R.drawable.im_nocontent).showImageOnFail(R.drawable.im_nocontent).cacheInMemory(true)
		.cacheOnDisk(true);
		displayOptions = defaultOptions.build();
		gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));// 去除选中时背景色
		adapter = new PictureGridAdapter(this, this);
		gridView.setAdapter(adapter);// 设置图片适配器
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			// grid点击操作
			@Override
			public void onItemClick(
					android.widget.AdapterView<?> parent, View view,
					int position, long id) {

				// Positions at or beyond houseList's size are ignored, so only cells backed by a
				// picture react.
				if (position < app.houseList.size()) {
					if (!pendingUpload) {
						// 启动相册查看界面
						Intent intent = new Intent(
								StepHousePicture.this,
								HouseImageBrowse.class);
						// 传递参数
						intent.putExtra("path",
								app.houseList.get(position).value);
						// The browser receives the grid position as ID and the picture's value as
						// path.
						intent.putExtra("ID", position);
						intent.putExtra("sellId", sellId);
						startActivity(intent);
						overridePendingTransition(R.anim.push_left_in,
								R.anim.push_left_out);
					} else {
						index=position;
						// Toggling enabled marks or unmarks this picture for the delete banner.
						app.houseList.get(position).enabled=!app.houseList.get(position).enabled;
						adapter.notifyDataSetChanged();
					}
				}
				
			}
		});
		// 编辑
		editView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// The edit button switches delete mode and the banner together, then sets the
				// adapter again so every cell redraws in the new mode.
				if (!pendingUpload) {
					pendingUpload = true;
					deleteBanner.setVisibility(View.VISIBLE);
				} else {
					pendingUpload = false;
					deleteBanner.setVisibility(View.INVISIBLE);
				}
				adapter.setDeleteMode(pendingUpload);
				gridView.setAdapter(adapter);
				refreshCover();
				// 如果没有图片，不显示封面
				if (app.houseList.size() != 0) {
					coverLayout.setVisibility(View.VISIBLE);
				} else {
					coverLayout.setVisibility(View.INVISIBLE);
				}
			}
		});
		// 长按编辑
		gridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Long press only re-applies the current mode to the adapter. It returns false, so
				// the long press is not consumed.
				adapter.setDeleteMode(pendingUpload);
				adapter.notifyDataSetChanged();
				
				return false;
			}

		});
		// banner中的图片点击事件，即删除选中照片
		deleteBanner.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Taps are ignored outside delete mode. If no item is enabled, the loop runs to
				// the end and no request is sent.
				if (pendingUpload) {
					int i = 0;
					// Each tap deletes only the first enabled item, using its label as imgIds. Other
					// enabled items need further taps.
					while (i < app.houseList.size()) {
						if (app.houseList.get(i).enabled) {
                            deleteImage(app.houseList.get(i).label, i);
                            break;
						} else {
							i++;
						}
					}
				}
			}
		});
		// 封面点击事件，即查看封面
		coverImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Reads entry 0, so the list must not be empty; the cover frame is hidden when it
				// is.
				Intent intent = new Intent(StepHousePicture.this,
						HouseImageBrowse.class);
				// 传递参数
				intent.putExtra("path",
						app.houseList.get(0).value);
				intent.putExtra("ID", index);
				intent.putExtra("sellId", sellId);
				startActivity(intent);
				overridePendingTransition(R.anim.push_left_in,
						R.anim.push_left_out);
			}
		});
		coverImage.setOnLongClickListener(new View.OnLongClickListener() {
			// coverImage长按进入删除状态
			@Override
			public boolean onLongClick(View v) {
				// Long-pressing the cover switches delete mode just like the edit button, but only
				// notifies the adapter instead of setting it again.
				if (!pendingUpload) {
					pendingUpload = true;
					deleteBanner.setVisibility(View.VISIBLE);
					adapter.setDeleteMode(pendingUpload);
				} else {
					pendingUpload = false;
					deleteBanner.setVisibility(View.INVISIBLE);
					adapter.setDeleteMode(pendingUpload);
				}
				adapter.notifyDataSetChanged();
				return true;
			}
		});

		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Unuploaded items are those with selected=false. Confirming finishes with
				// RESULT_OK; cancelling keeps the screen open.
				if (countUnuploaded() != 0) {
					new MAlertDialog(StepHousePicture.this).create().setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {
							setResult(RESULT_OK);
                            StepHousePicture.this.finish();
                            overridePendingTransition(R.anim.push_right_in,R.anim.push_right_out);
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {

                        }
                    }).setMessage("还有" + countUnuploaded() + "张没有上传" + "\n" + "是否取消上传？").show();
				} else {
                    setResult(RESULT_OK);
                    StepHousePicture.this.finish();
                    overridePendingTransition(R.anim.push_right_in,R.anim.push_right_out);
				}
			}
		});
		// Clears the image cache directory on every creation, before the cover is drawn.
		ImageCacheCleaner.clearDirectory();
		if (app.houseList.size() != 0) {
			refreshCover();
		}
        // sellId is read from the launching intent only when it is non-empty, so an add flow
        // leaves the field null.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("sellId"))){
            sellId = getIntent().getStringExtra("sellId");
        }
		app = ((GlobalApplication)getApplication());
		// addressDetail is given a new file path built from userName plus the current time in
		// milliseconds.
		app.addressDetail = FileUtils.buildFilePath(app.userName+System.currentTimeMillis());
        WindowUtils.setStatusBarVisible(true, StepHousePicture.this);
	}
	public String sellId;
	/**
	 * 获取未上传的照片个数
	 * 
	 * @return
	 */
	public final int countUnuploaded() {
		// Counts entries whose selected flag is false, which this screen treats as local pictures
		// not yet on the server. An empty list gives 0.
		int count = 0;
		for (OptionItem item : app.houseList) {
			if (!item.selected) {
				count++;
			}
		}
		return count;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Shows the same confirm dialog as the back button. With no unuploaded items, the back
			// key finishes with RESULT_CANCELED, while the on-screen back button returns
			// RESULT_OK.
			if (countUnuploaded() != 0) {
				new MAlertDialog(StepHousePicture.this).create().setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						StepHousePicture.this.setResult(RESULT_OK);
						StepHousePicture.this.finish();
						StepHousePicture.this.overridePendingTransition(R.anim.push_right_in,R.anim.push_right_out);
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface arg0, int arg1) {

					}
				}).setMessage("还有" + countUnuploaded() + "张没有上传" + "\n" + "是否取消上传？").show();
			} else {
				setResult(RESULT_CANCELED);
				finish();
                overridePendingTransition(R.anim.push_right_in,R.anim.push_right_out);
			}
			// 返回键已处理，避免系统再次关闭页面
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Umeng session tracking expects each onResume call here to be paired with the onPause
		// call below.
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
