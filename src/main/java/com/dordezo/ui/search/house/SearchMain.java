/*
 * Search entry screen with rows for area, subway line and keyword search plus a back button, each
 * wired to its own click listener. On creation it checks the disk cache for the area and subway
 * dictionaries under the keys "area" and "subway", the same keys the option screens read. Each one
 * that is missing or empty is requested from the server with its own handler. It then reports the
 * visit to StatisticsManager.
 */
package com.dordezo.ui.search.house;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dordezo.main.R;
import com.dordezo.utils.DiskCache;
import com.dordezo.utils.HttpHelper;
import com.dordezo.utils.StatisticsManager;
import com.dordezo.utils.WindowUtils;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONObject;

public class SearchMain extends FragmentActivity {
    private RelativeLayout areaRow;
    private LinearLayout backButton;
    private RelativeLayout lineRow;
    private RelativeLayout searchBar;
    DiskCache dataCache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_main);

        areaRow = (RelativeLayout) findViewById(R.id.rl_search_area);
        backButton = (LinearLayout) findViewById(R.id.back_btn);
        lineRow = (RelativeLayout) findViewById(R.id.rl_line);
        searchBar = (RelativeLayout) findViewById(R.id.rl_searchBar);

        areaRow.setOnClickListener(new OpenAreaClickListener(this));
        lineRow.setOnClickListener(new OpenSubwayClickListener(this));
        searchBar.setOnClickListener(new OpenKeywordClickListener(this));
        backButton.setOnClickListener(new MainBackClickListener(this));

        dataCache = DiskCache.getInstance(this);
        JSONObject areaObject = dataCache.getJSONObject("area");

        // A cached object whose string form is empty also counts as missing; this request uses the
        // form of HttpHelper.request that takes no context.
        if (areaObject == null || areaObject.toString().length() == 0) {
            HttpHelper.request("http://api.housing.example/find/getDistrictDic", null,
                    new AreaDataHandler(this));
        }

        // The subway dictionary is checked independently, so either, both or neither request may
        // be sent.
        JSONObject subwayObject = dataCache
                .getJSONObject("subway");

        if (subwayObject == null || subwayObject.toString().length() == 0) {
            HttpHelper.request("http://api.housing.example/find/getSubwayDic", null,
                    new SubwayDataHandler(this));
        }

        // Translucent status bar only on API level 19 and above.
        if (Build.VERSION.SDK_INT >= 19) {
            WindowUtils.setTranslucentStatus(true, this);
        }

        StatisticsManager.getInstance(this);
        StatisticsManager.trackMainSearchBar();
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
