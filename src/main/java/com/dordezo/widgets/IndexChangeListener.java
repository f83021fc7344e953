/*
 * Single-method callback that receives an integer index whenever a caller reports it changed.
 */
package com.dordezo.widgets;

/**
 * 事件监听
 *
 */
public interface IndexChangeListener {

	void onIndexChanged(int index);
	
}
