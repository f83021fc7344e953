/*
 * Pages through the chosen photos full screen, lets the user delete photos or set one as cover,
 * and writes the result back to GlobalState. onCreate copies the global bitmaps and paths into
 * this activity's own lists and builds one ImageView page per bitmap. It then opens at the index
 * passed in the "ID" extra. Deletions change only the local lists until saveSelection replaces the
 * global lists with them on exit, confirm, back or cover selection. Deleting the last remaining
 * photo instead clears the global state and closes at once.
 */
package com.dordezo.ui.imageselect;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dordezo.main.R;
import com.dordezo.model.GlobalState;
import com.dordezo.utils.ImageCacheCleaner;
import com.dordezo.utils.WindowUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

// 类 查看大图
public class PhotoActivity extends Activity implements OnClickListener {
    // 返回相关
    ImageView exitButton = null;
    Button deleteButton = null;
    Button enterButton = null;
    // 显示图片相关
    private ViewPager viewPager;// android-support-v4中的滑动组件
    /**
     * Built only when there is at least one bitmap, and kept index-aligned with bitmaps and paths.
     */
    ArrayList<View> pageViews = null;// 滑动的页卡
    private PhotoPagerAdapter pagerAdapter;
    private RelativeLayout coverLayout;
    /**
     * Set by PhotoPageChangeListener whenever a page is selected, and used by delete and by cover
     * selection.
     */
    int currentIndex = 0;
    TextView titleView = null;
    /**
     * Local copies of the global lists. bitmaps, paths and pageViews must stay the same length and
     * order.
     */
    public List<Bitmap> bitmaps;
    public List<String> paths;
    /**
     * Copied from GlobalState.pageIndex, decremented on each delete and written back on save.
     */
    public int coverIndex;
    /**
     * Receives the file name, without folder or extension, of each deleted photo.
     */
    public List<String> deletedNames;

    // 构造 获取对象
    public PhotoActivity() {
        // The lists are created here so onCreate can add to them right away.
        bitmaps = new ArrayList<Bitmap>();
        paths = new ArrayList<String>();
        deletedNames = new ArrayList<String>();
    }

    // 函数 一些初始化
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo);

        this.viewPager = (ViewPager) findViewById(R.id.viewpager);
        coverLayout = (RelativeLayout) findViewById(R.id.photo_relativeLayout);
        titleView = (TextView) findViewById(R.id.tv_title);
        exitButton = (ImageView) findViewById(R.id.photo_bt_exit);
        deleteButton = (Button) findViewById(R.id.photo_bt_del);
        enterButton = (Button) findViewById(R.id.photo_bt_enter);

        exitButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        enterButton.setOnClickListener(this);
        coverLayout.setOnClickListener(this);
        coverLayout.setBackgroundColor(0x70000000);

        // Copies element by element, so deletes before saving leave the global lists untouched.
        for (int i = 0; i < GlobalState.selectedBitmaps.size(); i++)
            bitmaps.add(GlobalState.selectedBitmaps.get(i));
        for (int i = 0; i < GlobalState.selectedPaths.size(); i++)
            paths.add(GlobalState.selectedPaths.get(i));
        coverIndex = GlobalState.pageIndex;

        this.viewPager.setOnPageChangeListener(pageListener);
        for (int i = 0; i < bitmaps.size(); i++) {
            Bitmap bitmap = bitmaps.get(i);
            // Lazily created on the first bitmap.
            if (pageViews == null)
                pageViews = new ArrayList<View>();
            ImageView pageView = new ImageView(this);
            pageView.setImageBitmap(bitmap);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            pageView.setLayoutParams(layoutParams);
            pageViews.add(pageView);
        }

        pagerAdapter = new PhotoPagerAdapter(this, pageViews);
        this.viewPager.setAdapter(pagerAdapter);
        // The page to open, defaulting to 0. With ID 2 and 5 pages the title reads "3/5".
        int click_id = getIntent().getIntExtra("ID", 0);
        titleView.setText("" + (click_id + 1) + "/" + pageViews.size());
        this.viewPager.setCurrentItem(click_id);

        WindowUtils.initWindow(true, this);
    }

    // 函数 页卡切换监听
    private OnPageChangeListener pageListener = new PhotoPageChangeListener(this);

    // 函数 返回按钮监听
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Exit and confirm behave the same: keep the current edits and close.
            case R.id.photo_bt_exit:
            case R.id.photo_bt_enter:
                saveSelection();
                finish();
                break;
            case R.id.photo_bt_del:
                // When the page being deleted is the one stored as lastIndex and pageIndex is
                // non-zero, lastIndex falls back to 0.
                if ((GlobalState.lastIndex == currentIndex)
                        && (GlobalState.pageIndex != 0))
                    GlobalState.lastIndex = 0;
                // Deleting the only page wipes the shared selection, resets the indexes, clears
                // the image cache directory and closes without saving.
                if (pageViews.size() == 1) {
                    GlobalState.lastIndex = -1;
                    GlobalState.selectedBitmaps.clear();
                    GlobalState.selectedPaths.clear();
                    GlobalState.pageIndex = 0;
                    ImageCacheCleaner.clearDirectory();
                    finish();
                    break;
                }
                // Keeps only the file name between the last slash and the last dot, so
                // "/sdcard/DCIM/a.jpg" yields "a".
                int nameIndex = paths.get(currentIndex).lastIndexOf("/");
                String name = paths.get(currentIndex).substring(nameIndex + 1,
                        paths.get(currentIndex).lastIndexOf("."));

                bitmaps.remove(currentIndex);
                paths.remove(currentIndex);
                deletedNames.add(name);
                // The decrement happens on every delete, whatever page is deleted.
                coverIndex--;
                // All pages are detached first. The adapter's POSITION_NONE then makes the pager
                // rebuild every page from the shortened list.
                viewPager.removeAllViews();
                pageViews.remove(currentIndex);
                pagerAdapter.setViews(pageViews);
                pagerAdapter.notifyDataSetChanged();
                // currentIndex is unchanged, so the title now shows the photo that moved into the
                // deleted one's slot.
                titleView.setText("" + (currentIndex + 1) + "/" + paths.size());
                break;
            // Tapping the overlay makes the current page the cover by storing its index in
            // lastIndex, then saves and closes.
            case R.id.photo_relativeLayout:
                Toast.makeText(this, "设置封面图片成功！", Toast.LENGTH_SHORT).show();
                GlobalState.lastIndex = currentIndex;
                saveSelection();
                finish();
                break;
            default:
                break;
        }
    }

    // 函数 监听返回按钮
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = false;
        // Back saves edits the same way as the exit button and consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            saveSelection();
            finish();
            flag = true;
        } else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }

    // 函数 保存设置
    private void saveSelection() {
        // Replaces the global lists with this activity's list objects rather than copying them, so
        // the global state now refers to these lists.
        GlobalState.selectedBitmaps = bitmaps;
        GlobalState.selectedPaths = paths;
        GlobalState.pageIndex = coverIndex;
        for (int i = 0; i < deletedNames.size(); i++) {
        }
    }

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
