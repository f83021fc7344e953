/*
 * Shows the device's image albums in a grid so the user can pick one. Creating the screen sets up
 * the bucket helper with the application context and checks for mounted external storage. It then
 * loads the albums into a BucketAdapter and wires the item and cancel listeners. Pause and resume
 * are forwarded to the analytics agent.
 */
package com.dordezo.ui.imageselect;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.dordezo.adapter.BucketAdapter;
import com.dordezo.main.R;
import com.dordezo.model.PagedItems;
import com.dordezo.utils.BucketHelper;
import com.dordezo.utils.WindowUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

// 类 图片文件夹选择
public class GroupPicActivity extends Activity{
    /**
     * Read by GroupItemClickListener by position, so the adapter's order must match this list.
     */
    List<PagedItems> groups;
    private BucketHelper bucketHelper;
    private BucketAdapter adapter;
    private GridView gridView;
    private TextView cancelView;
    /**
     * Intent extra key shared with GroupItemClickListener and matching the literal
     * ImageGridActivity reads.
     */
    String imageListKey = "imagelist";

    // 函数 创建时操作
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_bucket);

        bucketHelper = BucketHelper.getInstance();
        bucketHelper.init(getApplicationContext());

        // Without mounted storage a toast is shown and the activity finishes before any view is
        // looked up. groups and adapter then stay null.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
            Toast.makeText(this, "无法保存上传的头像，请检查SD卡是否挂载", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            groups = bucketHelper.getBuckets(false);
            gridView = (GridView) findViewById(R.id.gridview);
            cancelView = (TextView) findViewById(R.id.tv_cancel);

            gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
            adapter = new BucketAdapter(GroupPicActivity.this, groups);
            gridView.setAdapter(adapter);
            gridView.setOnItemClickListener(new GroupItemClickListener(this));
            cancelView.setOnClickListener(new GroupCloseClickListener(this));
        }

        // Runs in both branches, including right after finish() is requested.
        WindowUtils.initWindow(true, this);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Pause and resume reports are paired per activity, so each lifecycle call forwards to the
        // matching MobclickAgent method.
        MobclickAgent.onPause(this);
    }
    @Override
    protected void onResume() {
        super.onResume();

        MobclickAgent.onResume(this);
    }
}
