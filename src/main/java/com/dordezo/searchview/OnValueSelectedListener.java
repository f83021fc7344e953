package com.dordezo.searchview;

/**
 * 公共的参数选择监听
 */
public interface OnValueSelectedListener {
    /**
     * 当某个值被选中时调用.
     *
     * @param key 键名称
     * @param value 选中值
     */
    void onValueSelected(String key, String value);
}
