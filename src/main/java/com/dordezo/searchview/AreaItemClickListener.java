/*
 * Handles taps on the left list of SearchBarViewArea, which lists districts under the area tab and
 * subway lines under the subway tab. Tapping the first entry reports the choice at once with an
 * empty sub value. Tapping any other entry marks it selected and rebuilds the right-hand list for
 * it, leaving the final report to SubAreaItemClickListener. Choosing in one tab resets the other
 * tab's indices to their defaults, so only one kind of selection is remembered.
 */
package com.dordezo.searchview;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.dordezo.adapter.AreaAdapter;
import com.dordezo.adapter.AreaListAdapter;
import com.dordezo.adapter.AreaSubAdapter;
import com.dordezo.adapter.AreaSubSelectAdapter;

/**
 * 区域左侧项的点击监听
 */
final class AreaItemClickListener implements OnItemClickListener {

    final SearchBarViewArea area;

    AreaItemClickListener(SearchBarViewArea parent) {
        area = parent;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (area.areaTab.isChecked()) {
            area.districtIndex = position;
            // 选择某行政区之后，商圈索引置为-1
            area.subAreaIndex = -1;
            // 当选择某区域时，清除原地铁的索引
            area.subwayIndex = 0;
            area.subwayStationIndex = -1;
            // Entry 0 is reported as a complete choice: its dicId as key, an empty value, type 1
            // and its name as title. selectionMade records that a choice happened.
            if (position == 0) {
                area.selectionMade = true;
                area.listener.onFilterSelected(area.districts.get(position).dicId, "", 1,
                        area.districts.get(position).dicName);
            } else {
                // 当第一次调用时，adapter为空，需初始化一下
                if (area.districtAdapter == null) {
                    // The adapter is created with the tapped position as its selection, so no
                    // separate setSelectedPosition call is needed here.
                    area.districtAdapter = new AreaAdapter(area.context, area.districts, area.districtIndex);
                    area.districtList.setAdapter(area.districtAdapter);
                } else {
                    // 说明已经初始化过，切换一下选中状态
                	area.districtAdapter.setSelectedPosition(area.districtIndex);
                }
                // 重新生成商圈列表的adapter
                area.subAreaAdapter = new AreaSubAdapter(area.context, area.districts,
                        area.districtIndex, area.subAreaIndex);
                // A new AreaSubAdapter is built on every tap because it is constructed around one
                // district index. subAreaIndex is already -1, so no business area is highlighted.
                area.subAreaList.setAdapter(area.subAreaAdapter);
            }
        } else if (area.subwayTab.isChecked()) {
            area.subwayIndex = position;
            area.subwayStationIndex = -1;
            // 当选择某地铁线路时，清除原区域的索引
            area.districtIndex = 0;
            area.subAreaIndex = -1;
            // As with districts, entry 0 is reported directly, using its subCode and subName with
            // type 1 rather than the station type 2.
            if (position == 0) {
                area.selectionMade = true;
                area.listener.onFilterSelected(area.subwayLines.get(position).subCode, "", 1,
                        area.subwayLines.get(position).subName);
            } else {
                if (area.subwayDistrictAdapter == null) {
                    // init adapter
                    area.subwayDistrictAdapter = new AreaListAdapter(area.context,
                            area.subwayLines, area.subwayIndex);
                    area.districtList.setAdapter(area.subwayDistrictAdapter);
                } else {
                    area.subwayDistrictAdapter.setSelectedPosition(area.subwayIndex);
                }
                // 重新生成站点列表的adapter
                area.subwayStationAdapter = new AreaSubSelectAdapter(area.context,
                        area.subwayLines, area.subwayIndex, area.subwayStationIndex);
                area.subAreaList.setAdapter(area.subwayStationAdapter);
            }
        }
    }
}
