/*
 * Shows the images of one album in a selectable grid. onCreate reads the album's image list from
 * the intent extra, builds an ImageGridAdapter with a handler that reports the selection limit,
 * and attaches separate listener objects for confirm, item tap, back, close and preview. Those
 * listeners reach back into this activity's package-private fields. The hardware back key returns
 * to the album list instead of simply closing.
 */
package com.dordezo.ui.imageselect;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordezo.adapter.ImageGridAdapter;
import com.dordezo.main.GlobalApplication;
import com.dordezo.main.R;
import com.dordezo.model.Choice;
import com.dordezo.utils.BucketHelper;
import com.dordezo.utils.WindowUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

// 类 选择图片
public class ImageGridActivity extends Activity {

    private List<Choice> images;
    private BucketHelper bucketHelper;
    private GridView gridView;
    private ImageView backButton;
    private TextView cancelToHouseView;
    /**
     * Package-private so SelectCountListener can rewrite its label with the selection count.
     */
    Button confirmButton;
    /**
     * Holds the selection map that the confirm and preview listeners read.
     */
    ImageGridAdapter imageAdapter;
    private Button previewButton;
    /**
     * The application instance whose houseList receives confirmed images.
     */
    GlobalApplication app;

    // 函数 创建时操作
    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_grid);
        app = (GlobalApplication) getApplication();
        bucketHelper = BucketHelper.getInstance();
        bucketHelper.init(getApplicationContext());

        // Same key GroupPicActivity's item listener writes, "imagelist".
        images = (List<Choice>) getIntent().getSerializableExtra("imagelist");
        gridView = (GridView) findViewById(R.id.gridview);
        confirmButton = (Button) findViewById(R.id.btn_ok);
        backButton = (ImageView) findViewById(R.id.back_btn);
        cancelToHouseView = (TextView) findViewById(R.id.tv_cancel_to_house);
        previewButton = (Button) findViewById(R.id.btn_preview);

        gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        // handler is already set here because field initializers run during construction, before
        // onCreate.
        imageAdapter = new ImageGridAdapter(ImageGridActivity.this, images, handler);
        gridView.setAdapter(imageAdapter);

        // The count listener must be set before any selection, or the confirm label misses
        // updates.
        imageAdapter.setSelectionListener(new SelectCountListener(this));

        confirmButton.setOnClickListener(new ConfirmSelectClickListener(this));
        gridView.setOnItemClickListener(new GridItemClickListener(this));
        backButton.setOnClickListener(new GridBackToGroupListener(this));
        cancelToHouseView.setOnClickListener(new GridCloseClickListener(this));
        previewButton.setOnClickListener(new PreviewClickListener(this));

        WindowUtils.initWindow(true, this);
    }

    // 函数 点击事件
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = false;
        // Back starts the album list and finishes this screen, returning true so the default back
        // handling does not also run.
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(this, GroupPicActivity.class);
            this.startActivity(intent);
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
            flag = true;
        }
        else {
            flag = super.onKeyDown(keyCode, event);
        }

        return flag;
    }

    /**
     * Receives messages from the adapter. A what of 0 means the selection limit was reached.
     */
    private Handler handler = new MaxSelectHandler(this);

    @Override
    protected void onPause() {
        super.onPause();

        MobclickAgent.onPause(this);
    }
    @Override
    protected void onResume() {
        super.onResume();

        MobclickAgent.onResume(this);
    }
}
