/*
 * Lets the user pick a district and sub-area from two lists built from a district dictionary.
 * onCreate uses the dictionary cached on disk under the key "area" if one is there, and otherwise
 * requests it from the server with AreaOptionDataCallback. Cached content goes straight to
 * showAreas, which fills both lists from the same parsed areas list.
 */
package com.dordezo.ui.search.house;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dordezo.adapter.AreaAdapter;
import com.dordezo.adapter.AreaSubAdapter;
import com.dordezo.main.R;
import com.dordezo.model.DictionaryCategory;
import com.dordezo.utils.DiskCache;
import com.dordezo.utils.HttpHelper;
import com.dordezo.utils.StatisticsManager;
import com.dordezo.utils.WindowUtils;

import java.util.ArrayList;

import org.json.JSONObject;

public class SearchHouseAreaOption extends Activity {
    String areaName;
    ListView areaList;
    AreaAdapter areaAdapter;
    private LinearLayout backButton;

    DiskCache dataCache;
    ListView subAreaList;
    String subAreaName;
    /**
     * Replaces the contents of areas with the parsed dictionary, keeping the same list object that
     * both adapters receive. When nothing is parsed, no adapters are set and the lists stay as
     * they were.
     */
    final void showAreas(JSONObject content) {
        areas.clear();
        areas.addAll(DictionaryCategory.parseList(content));
        if (areas == null || areas.size() == 0) {
            dataCache.exists("area");
        } else {
            areaAdapter = new AreaAdapter(this, areas, -1);
            areaList.setAdapter(areaAdapter);
            AreaSubAdapter subAdapter = new AreaSubAdapter(this, areas,
                    selectedAreaIndex, -1);
            subAreaList.setAdapter(subAdapter);
        }
    }

    ArrayList<DictionaryCategory> areas = new ArrayList<DictionaryCategory>();

    /**
     * Index handed to AreaSubAdapter along with the list; it starts at 0, the first area.
     */
    int selectedAreaIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_area_option);
        areaList = (ListView) findViewById(R.id.lv_area);
        subAreaList = (ListView) findViewById(R.id.lv_area_sub);
        backButton = (LinearLayout) findViewById(R.id.back_btn);
        areaList.setOnItemClickListener(new AreaItemClickListener(this));
        subAreaList
                .setOnItemClickListener(new AreaOptionItemClickListener(this));
        backButton.setOnClickListener(new AreaOptionBackClickListener(this));

        dataCache = DiskCache.getInstance(this);
        // Only a null cache entry triggers the network request; otherwise the lists are filled
        // without one.
        JSONObject content = dataCache.getJSONObject("area");
        if (content == null) {
            HttpHelper.request(this, "http://api.housing.example/find/getDistrictDic", null,
                    new AreaOptionDataCallback(this));
        } else {
            showAreas(content);
        }
        WindowUtils.setTranslucentStatus(true, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The manager instance is obtained before the static tracking call, on every resume.
        StatisticsManager.getInstance(this);
        StatisticsManager.trackSearchAreaOption();
    }
}
