package com.dordezo.searchview;

/**
 * 公共的筛选监听
 */
public interface OnFilterSelectedListener {
    /**
     * 
     * @param key 地区id或地铁id
     * @param value 该区域下的商圈id或该线路下的站点id
     * @param type 选中地铁站点时为2，否则为1
     * @param title 选中项的名称
     */
    void onFilterSelected(String key, String value, int type, String title);
}
