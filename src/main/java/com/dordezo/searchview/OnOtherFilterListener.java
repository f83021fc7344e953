/*
 * Receives the other-filters panel's FilterParams when its apply button is tapped.
 */
package com.dordezo.searchview;

import com.dordezo.model.FilterParams;

/**
 * 其它筛选项的监听
 */
public interface OnOtherFilterListener {
    void onOtherFilterSelected(FilterParams value);
}
