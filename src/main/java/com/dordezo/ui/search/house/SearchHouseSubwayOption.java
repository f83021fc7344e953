/*
 * Lets the user pick a subway line and one of its stations from two lists built from a subway
 * dictionary. onCreate uses the dictionary cached on disk under the key "subway". When none is
 * cached, it requests the dictionary with SubwayDataCallback; cached content goes straight to
 * showSubways. Both lists get their click listeners before any data arrives, and the visit is
 * reported to StatisticsManager once per creation.
 */
package com.dordezo.ui.search.house;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dordezo.adapter.AreaListAdapter;
import com.dordezo.adapter.AreaSubSelectAdapter;
import com.dordezo.main.R;
import com.dordezo.model.SubCategory;
import com.dordezo.utils.DiskCache;
import com.dordezo.utils.HttpHelper;
import com.dordezo.utils.StatisticsManager;
import com.dordezo.utils.WindowUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import org.json.JSONObject;

public class SearchHouseSubwayOption extends Activity {
    String pendingName;

    ArrayList<SubCategory> subways = new ArrayList<SubCategory>();

    /**
     * Index handed to AreaSubSelectAdapter together with the list; it starts at 0, the first line.
     */
    int selectedSubwayIndex = 0;
    ListView areaList;
    ListView subAreaList;
    DiskCache dataCache;
    AreaListAdapter subwayAdapter;
    private LinearLayout backButton;

    /**
     * The field is reassigned to the list that SubCategory.parseList returns, so the clear affects
     * only the old list and a null return leaves subways null. Both adapters receive the same new
     * list; with nothing parsed, no adapters are set.
     */
    final void showSubways(JSONObject content) {
        subways.clear();
        subways = SubCategory.parseList(content);
        if (subways == null || subways.size() == 0) {
            dataCache.exists("subway");
        } else {
            subwayAdapter = new AreaListAdapter(this, subways, -1);
            areaList.setAdapter(subwayAdapter);
            AreaSubSelectAdapter subAdapter = new AreaSubSelectAdapter(this,
                    subways, selectedSubwayIndex, -1);
            subAreaList.setAdapter(subAdapter);
        }
    }

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_house_subway_option);

        areaList = (ListView) findViewById(R.id.lv_area);
        subAreaList = (ListView) findViewById(R.id.lv_area_sub);
        backButton = (LinearLayout) findViewById(R.id.back_btn);

        areaList.setOnItemClickListener(new SubwayLineItemClickListener(
                SearchHouseSubwayOption.this));
        subAreaList
                .setOnItemClickListener(new SubwayStationItemClickListener(
                        SearchHouseSubwayOption.this));

        backButton.setOnClickListener(new SubwayBackClickListener(this));

        dataCache = DiskCache.getInstance(SearchHouseSubwayOption.this);
        JSONObject content = dataCache.getJSONObject("subway");
        // Only a null cache entry goes to the network; otherwise the lists are filled at once.
        if (content == null) {
            HttpHelper.request(this, "http://api.housing.example/find/getSubwayDic", null,
                    new SubwayDataCallback(this));
        } else {
            showSubways(content);
        }

        if (Build.VERSION.SDK_INT >= 19) {
            WindowUtils.setTranslucentStatus(true, this);
        }
        // Tracked in onCreate, so coming back to an existing screen is not counted again; pause
        // and resume report only to MobclickAgent.
        StatisticsManager.getInstance(this);
        StatisticsManager.trackSearchSubwayOption();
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
