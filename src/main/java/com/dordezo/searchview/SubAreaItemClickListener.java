/*
 * Completes a location choice when a right-hand row is tapped: under the area tab it picks a
 * business area of the selected district, and under the subway tab a station of the selected line.
 * It logs the pair of names, highlights the row, and stores the ids in selectedDistrict and
 * selectedSubArea. It then reports them to the owner's listener, with type 1 for a business area
 * and type 2 for a station.
 */
package com.dordezo.searchview;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.dordezo.utils.StatisticsManager;

/**
 * 区域、地铁右侧项的点击监听
 */
final class SubAreaItemClickListener implements OnItemClickListener {

    final SearchBarViewArea area;

    SubAreaItemClickListener(SearchBarViewArea parent) {
        area = parent;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        area.selectionMade = true;
        // Relies on districtIndex and subAreaAdapter having been set by AreaItemClickListener or
        // showDistricts for the district whose rows are shown.
        if (area.areaTab.isChecked()) {
            area.subAreaIndex = position;
            // 选择某个商圈时，清除原地铁的索引位置
            area.subwayIndex = 0;
            area.subwayStationIndex = -1;
            StatisticsManager.getInstance(area.context).trackSearchArea(
                    area.districts.get(area.districtIndex).dicName,
                    area.districts.get(area.districtIndex).bizList.get(position).bizName);
            area.subAreaAdapter.setSelectedIndex(area.subAreaIndex);
            area.selectedDistrict = area.districts.get(area.districtIndex).dicId;
            area.selectedSubArea = area.districts.get(area.districtIndex).bizList.get(position).bizId;
            area.listener.onFilterSelected(area.selectedDistrict, area.selectedSubArea, 1, area.districts.get(area.districtIndex).bizList.get(position).bizName);
        } else if (area.subwayTab.isChecked()) {
            area.subwayStationIndex = position;
            // 当选择地铁中的某个站点时，清除原区域的索引位置
            area.districtIndex = 0;
            area.subAreaIndex = -1;
            // Relies on subwayIndex and subwayStationAdapter matching the line whose stations are
            // shown.
            StatisticsManager.getInstance(area.context).trackSearchArea(
                    area.subwayLines.get(area.subwayIndex).subName,
                    area.subwayLines.get(area.subwayIndex).bizList.get(position).stationName);
            area.subwayStationAdapter.setSelectedIndex(position);
            area.selectedDistrict = area.subwayLines.get(area.subwayIndex).subCode;
            area.selectedSubArea = area.subwayLines.get(area.subwayIndex).bizList.get(position).stationCode;
            area.listener.onFilterSelected(area.selectedDistrict, area.selectedSubArea, 2, area.subwayLines.get(area.subwayIndex).bizList.get(position).stationName);
        }
    }
}
