/*
 * Manages the pictures for a listing, kept in the shared app.houseList so that the grid adapter,
 * the listeners and this activity all read and change one list. The camera button saves a
 * timestamped JPEG under imageDir and, on a successful result, adds it as an item whose selected
 * flag is false. A selected item is loaded from the server's upload path, and an unselected one
 * from its local file. After any activity result the grid adapter is set again and refreshCover
 * shows the first item as the cover. deleteImage posts image ids to the server, and the back key
 * asks for confirmation while countUnuploaded is above zero.
 */
package com.dordezo.newcontract;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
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
import com.dordezo.utils.HttpHelper;
import com.dordezo.utils.WindowUtils;
import com.dordezo.utils.ImageCacheCleaner;
import com.dordezo.widgets.LoadingDialogFactory;
import com.dordezo.widgets.MAlertDialog;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.io.File;

@SuppressLint("HandlerLeak")
public class NewAddPicture extends Activity implements View.OnClickListener {

    private ImageView backButton;
    private TextView photographButton;
    private TextView phoneButton;
    GridView gridView;
    private ImageView coverImage;
    private FrameLayout coverLayout;
    TextView editButton;
    ImageView deleteBanner;
    
    GlobalApplication app;
    
    ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * One listener instance is shared by every cover load in refreshCover.
     */
    ImageLoadingListener loadingListener=new PictureImageLoadListener(this);
    
    boolean isSelecting = false;

    /**
     * Filled once in onCreate from the application's values, so later changes to uid, token or
     * addressDetail do not reach it.
     */
    CodeValueItem uploadParams = new CodeValueItem();

    PictureGridAdapter gridAdapter;
    
    DisplayImageOptions displayOptions=null;
    
    int mode=2;
    
    int mode_new=2;
    
    /**
     * Evaluated once when the class loads. The camera branch in onClick builds the same directory
     * path again by hand for the photo file.
     */
    public static final String imageDir=Environment.getExternalStorageDirectory().getAbsolutePath()+"/rentalapp/";
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selectimg);
        // If the activity is recreated while the camera app is open, this restores the pending
        // photo's path so that onActivityResult still adds the right file.
        if (savedInstanceState != null) {
            capturedPath = savedInstanceState.getString("capturedPath", "");
        }
        
        gridView = (GridView) findViewById(R.id.noScrollgridview);
        backButton=(ImageView) findViewById(R.id.back_btn);
        coverImage=(ImageView) findViewById(R.id.cover_image);
        coverLayout=(FrameLayout) findViewById(R.id.fl_cover);
        editButton=(TextView) findViewById(R.id.tv_edit);
        deleteBanner=(ImageView) findViewById(R.id.delete_banner);
        
        photographButton=(TextView) findViewById(R.id.tv_photograph);
        phoneButton=(TextView) findViewById(R.id.tv_phone);
        photographButton.setOnClickListener(this);
        phoneButton.setOnClickListener(this);
        
        app=(GlobalApplication) getApplication();
        uploadParams.devSellId=app.addressDetail;
        uploadParams.token=app.getToken();
        uploadParams.uid=app.getUid();

        // The same placeholder drawable covers loading, an empty URI and failure, and images are
        // cached both in memory and on disk.
        displayOptions    = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.loading)
                .showImageForEmptyUri(R.drawable.loading)
                .showImageOnFail(R.drawable.loading)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();

        // A transparent selector removes the default highlight when a grid cell is pressed.
        gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        
        gridAdapter=new PictureGridAdapter(this, this);
        gridView.setAdapter(gridAdapter);

        gridView.setOnItemClickListener(new PictureItemClickListener(this));
        
        editButton.setOnClickListener(new PictureEditToggleClick(this));
        
        gridView.setOnItemLongClickListener(new PictureEditToggleItemLongClick(this));
        
        deleteBanner.setOnClickListener(new PictureFirstClick(this));
        
        coverImage.setOnClickListener(new PictureBrowseClick(this));
        
        coverImage.setOnLongClickListener(new PictureEditLongClick(this));
        
        backButton.setOnClickListener(new PictureExitClick(this));
        
        ImageCacheCleaner.clearDirectory();
        
        // With an empty list at startup the cover is left in its layout state until a later
        // refresh.
        if(app.houseList.size()!=0){
            refreshCover();
        }
        
    	// 在XML载入完成之后设置状态栏颜色
    	WindowUtils.setTranslucentStatus(true, this);
    }
    
    /**
     * Reads only item 0. For an empty list it shows the nopic drawable and hides the delete
     * banner. The visibility of the cover frame always follows whether the list is empty.
     */
    public final void refreshCover(){
        if(app.houseList.size()==0){
            imageLoader.displayImage("drawable://"+R.drawable.nopic, coverImage, displayOptions,loadingListener);
            deleteBanner.setVisibility(View.INVISIBLE);
        }else {
            // The selected flag chooses the source. True appends value to the server's upload path
            // as a file name, and false treats value as a local file path.
            if (app.houseList.get(0).selected) {
                imageLoader.displayImage("http://api.rentalapp.example/uploads/mobi/mid/"+ app.houseList.get(0).value, coverImage,displayOptions,loadingListener);
            } else {
                imageLoader.displayImage("file://"+app.houseList.get(0).value, coverImage,displayOptions,loadingListener);
            }
        }
        if(app.houseList.size()!=0){
            coverLayout.setVisibility(View.VISIBLE);
        }else {
            coverLayout.setVisibility(View.INVISIBLE);
        }
    }
    
    /**
     * 请求服务器删除指定的图片
     */
    public final void deleteImage(String imgIds,int action){
        // The loading dialog and the action code both go to PictureDeleteResponse. imgIds is sent as
        // given.
        final Dialog loadingDialog=LoadingDialogFactory.showLoadingDialog(this, "正在删除...");
        RequestParams params = new RequestParams();
        params.put("uid", app.getUid());
        params.put("token", app.getToken());
        params.put("imgIds", imgIds);
        HttpHelper.post("https://api.rentalapp.example/sell/delImg",params,new PictureDeleteResponse(this, loadingDialog, action));
    }
    
    /**
     * Counts entries whose selected flag is false. An empty list gives 0, so back then closes the
     * page without asking.
     */
    public final int countUnuploaded(){
        // For example, three items flagged true, false and false give 2.
        int i=0;
        for (OptionItem option : app.houseList) {
            if(!option.selected){
                i++;
            }
        }
        return i;
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent returnIntent) {
        super.onActivityResult(requestCode, resultCode, returnIntent);
        switch (requestCode) {
        case 0: //拍照
            // A photo is added only while the list holds fewer than 10 items. With 9 items the
            // list grows to 10; with 10 items, later captures are dropped.
            if(app.houseList.size()<10 && resultCode==RESULT_OK){
                OptionItem picture=new OptionItem();
                picture.selected=false;
                // capturedPath was set in onClick just before the camera started, or restored in
                // onCreate.
                picture.value=capturedPath;
                picture.enabled=true;
                app.houseList.add(picture);
            }
            break;
        default:
            break;
        }

        // Runs for every request code and result, including 1122 from the gallery picker and
        // cancelled captures, so the grid and cover are redrawn from whatever app.houseList now
        // holds.
        gridView.setAdapter(gridAdapter);
        refreshCover();
        if(app.houseList.size()!=0){
            coverLayout.setVisibility(View.VISIBLE);
        }else {
            coverLayout.setVisibility(View.INVISIBLE);
        }
    }
    
    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so the restore step in onCreate can recover the path of a photo still being taken.
        outState.putString("capturedPath", capturedPath);
    }
    
    private String capturedPath="";

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.tv_photograph:
            // The adapter is given the current isSelecting value before the page hands over to the
            // camera.
            gridAdapter.setDeleteMode(isSelecting);
            
            Intent intent_photo = new Intent("android.media.action.IMAGE_CAPTURE");  
            // The directory is created only when external storage is mounted. Otherwise the method
            // stops at the break, with no file path set and no camera started.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
                File path = new File(imageDir);
                if (!path.exists()) {
                    path.mkdirs();
                }
            } else {
                // The toast is shown and the camera is not started.
                Toast.makeText(NewAddPicture.this, "无法保存上传的头像，请检查SD卡是否挂载", Toast.LENGTH_SHORT).show();
                break;
            }
            // The file name is the current time in milliseconds plus ".jpg". Each capture gets a
            // fresh name, and capturedPath keeps the full path for the result.
            File real_path=new File(Environment.getExternalStorageDirectory()+"/rentalapp/",String.valueOf(System.currentTimeMillis())+".jpg");
            capturedPath=real_path.getPath();
            intent_photo.putExtra(MediaStore.EXTRA_OUTPUT,  
                    Uri.fromFile(real_path));
            // Request code 0 routes the result to the case in onActivityResult that adds the
            // photo.
            startActivityForResult(intent_photo, 0);  
            break;
        case R.id.tv_phone:
            gridAdapter.setDeleteMode(isSelecting);
            
            Intent intent = new Intent(this,GroupPicActivity.class);
            // Request code 1122 has no case of its own in onActivityResult, so only the grid and
            // cover refresh follows.
            startActivityForResult(intent, 1122);
            overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
            break;
        default:
            break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode==KeyEvent.KEYCODE_BACK){
            // countUnuploaded is called again for the message: with 3 unselected items the dialog
            // reads "还有3张没有上传".
            if(countUnuploaded()!=0){
                new MAlertDialog(this)
                .builder().setPositiveButton("确定",new PictureDoneClick(this))
                .setNegativeButton("取消",new PictureNoopClickListener(this))
                .setMsg("还有"+countUnuploaded()+"张没有上传\n是否取消上传？").show();
                // Returning true consumes the back key, so the page stays open until a dialog
                // button is chosen.
                return true;
            }else {
                // RESULT_CANCELED is reported even though the pictures stay in app.houseList.
                NewAddPicture.this.setResult(RESULT_CANCELED);
                finish();
                overridePendingTransition(R.anim.push_right_in,R.anim.push_right_out);
            }
        }
        // Unless the dialog was shown, the key event goes on to super.
        return super.onKeyDown(keyCode, event);
    }
}
