/*
 * Two-pane chooser for location filters: a tab group switches between districts with their
 * business areas and subway lines with their stations. The left list shows the top level and the
 * right list shows the entries of the selected one. Dictionary JSON is read from DiskCache under
 * "area" or "subway" and fetched over HTTP when missing, with the callbacks caching and then
 * showing it. Selection state lives in package-private fields that the listener classes read and
 * change directly. The final choice goes to the OnFilterSelectedListener set by setListener.
 */
package com.dordezo.searchview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.dordezo.adapter.AreaAdapter;
import com.dordezo.adapter.AreaListAdapter;
import com.dordezo.adapter.AreaSubAdapter;
import com.dordezo.adapter.AreaSubSelectAdapter;
import com.dordezo.main.R;
import com.dordezo.model.DictionaryCategory;
import com.dordezo.model.SubCategory;
import com.dordezo.utils.DiskCache;
import com.dordezo.utils.HttpHelper;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 
 * 区域/地铁选择
 * 
 */
public class SearchBarViewArea extends RelativeLayout {
	
    /**
     * Kept for the adapters, the cache, the requests and the statistics calls made by the listener
     * classes.
     */
    Context context;
    private RadioGroup tabGroup;
    
	// 区域
    ListView districtList;
    AreaAdapter districtAdapter;
    ListView subAreaList;
    // 当前选中的区域索引值
    int districtIndex = 0;
    // 当前选中的商圈索引值
    int subAreaIndex = -1;
    
    // 地铁线路adapter
    AreaListAdapter subwayDistrictAdapter;
    // 线路对应的站点adapter
    AreaSubSelectAdapter subwayStationAdapter;
    // 当前线路索引
    int subwayIndex = 0;
    // 当前站点索引
    int subwayStationIndex = -1;
    
    // 区域tab
    RadioButton areaTab;
    // 商圈adapter
    AreaSubAdapter subAreaAdapter;
    // 地铁tab
    RadioButton subwayTab;
    
    /**
     * Holds the dictionary JSON between uses, keyed "area" and "subway".
     */
    DiskCache cache;

    /**
     * Called by both item listeners without a null check, so it has to be set before the user
     * picks anything.
     */
    OnFilterSelectedListener listener;
    
    // 选中的区域ID
    String selectedDistrict;
    // 选中的商圈ID
    String selectedSubArea;
    
    /**
     * Replaced, not refilled, by showDistricts, so code must read this field anew rather than keep
     * a reference to the list.
     */
    ArrayList<DictionaryCategory> districts = new ArrayList<DictionaryCategory>();
    ArrayList<SubCategory> subwayLines = new ArrayList<SubCategory>();
    
    // 区域中商圈ListView滚动X坐标
    int subAreaScrollX;
    // 区域中商圈ListView滚动Y坐标
    int subAreaScrollY;
    // 区域ListView滚动X坐标
    int areaScrollX;
    // 区域ListView滚动Y坐标
    int areaScrollY;
    
    // 是否有选择
    public boolean selectionMade;

    public SearchBarViewArea(Context context) {
        super(context);
        initViews(context);
    }

    public SearchBarViewArea(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public SearchBarViewArea(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    private void initViews(Context context) {
        this.context = context;
        cache = DiskCache.getInstance(context);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_area, this, true);
        
        districtList = (ListView) findViewById(R.id.lv_area);
        subAreaList = (ListView) findViewById(R.id.lv_area_sub);
        tabGroup = (RadioGroup) findViewById(R.id.area_radioGroup);
        areaTab = (RadioButton) findViewById(R.id.rb_area);
        subwayTab = (RadioButton) findViewById(R.id.rb_subway);
        
        districtList.setOnItemClickListener(new AreaItemClickListener(this));
        
        subAreaList.setOnItemClickListener(new SubAreaItemClickListener(this));
        
        // The tab listener loads the matching data whenever the checked tab changes, including
        // changes made through restoreSelection.
        tabGroup.setOnCheckedChangeListener(new AreaCheckedListener(this));
        
        districtList.setOnScrollListener(new AreaListScrollListener(this));
        
        subAreaList.setOnScrollListener(new SubAreaScrollListener(this));
    }
    
    /**
     * 显示区域信息
     */
    void showDistricts(JSONObject data) {
    	districts.clear();
        districts = DictionaryCategory.parseList(data);
        
        // 当有数据更新之后，索引不一致，修正一下
        if (districts == null || districts.size() <= districtIndex 
        					  || districts.get(districtIndex).bizList.size() < subAreaIndex) {
        	// Stale indices are reset. For example, if districtIndex was 5 but the new data has
        	// only 3 districts, the left list returns to entry 0 with no business area selected.
        	districtIndex = 0;
        	subAreaIndex = -1;
        }
        
        // Both adapters are rebuilt rather than updated, because each is constructed with the
        // indices to highlight.
        districtAdapter = new AreaAdapter(context, districts, districtIndex);
        districtList.setAdapter(districtAdapter);

        if (!districts.isEmpty() && districts.get(districtIndex).bizList != null) {
            subAreaAdapter = new AreaSubAdapter(context, districts, districtIndex, subAreaIndex);
            subAreaList.setAdapter(subAreaAdapter);
            // Scrolls the right list to the restored business-area index.
            subAreaList.setSelection(subAreaIndex);
        }
    }
    
    /**
     * 显示地铁信息
     */
    final void showSubways(JSONObject data) {
    	subwayLines.clear();
        subwayLines = SubCategory.parseList(data);
        
        // 当有数据更新之后，索引不一致，修正一下
        if (subwayLines == null || subwayLines.size() <= subwayIndex 
        					  || subwayLines.get(subwayIndex).bizList.size() < subwayStationIndex) {
        	// Same correction as for districts, applied to the subway line and station indices.
        	subwayIndex = 0;
        	subwayStationIndex = -1;
        }
        
        subwayDistrictAdapter = new AreaListAdapter(context, subwayLines, subwayIndex);
        districtList.setAdapter(subwayDistrictAdapter);

        if (!subwayLines.isEmpty() && subwayLines.get(subwayIndex).bizList != null) {
            subwayStationAdapter = new AreaSubSelectAdapter(context, subwayLines, subwayIndex, subwayStationIndex);
            subAreaList.setAdapter(subwayStationAdapter);
            subAreaList.setSelection(subwayStationIndex);
        }
    }
    
    /**
     * Shows whichever tab is checked, from cache when possible. The subway branch also runs when
     * neither tab is checked.
     */
    public final void loadOptions() {
        if (areaTab.isChecked()) {
            JSONObject json = cache.getJSONObject("area");
            if (json == null) {
                HttpHelper.requestJson(context, "http://api.rental.example/find/getDistrictDic", null, new AreaDataCallback(this));
            } else {
                showDistricts(json);
            }
        } else {
            JSONObject json = cache.getJSONObject("subway");
            if (json == null) {
                HttpHelper.requestJson(context, "http://api.rental.example/find/getSubwayDic", null, new SubwayDataCallback(this));
            } else {
                showSubways(json);
            }
        }
    }

    public final void setListener(OnFilterSelectedListener l) {
        this.listener = l;
    }

    /**
     * Sets the indices for key "area" or "subway" and checks that tab. Checking fires
     * AreaCheckedListener, which shows the data with these indices. If the tab is already checked
     * no event fires, and the indices apply at the next loadOptions. Any other key, or an empty
     * one, does nothing.
     */
    public final void restoreSelection(String key, int index1, int index2) {
    	if (!TextUtils.isEmpty(key)) {
            if (key.equals("area")) {
                districtIndex = index1;
                subAreaIndex = index2;
                areaTab.setChecked(true);
            } else if (key.equals("subway")) {
                subwayIndex = index1;
                subwayStationIndex = index2;
                subwayTab.setChecked(true);
            }
    	}
    }
}
