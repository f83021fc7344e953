/*
 * Opens the app-private SharedPreferences file named "hzfConfig" once in the constructor and hands
 * out that instance through getPreferences.
 */
package com.dordezo.searchview;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 与配置相关的常用操作.
 * 
 */
public class SharedConfig {
	
	Context context;
	SharedPreferences preferences;
	
	public SharedConfig(Context ctx) {
		context = ctx;
		preferences = context.getSharedPreferences("hzfConfig", Context.MODE_PRIVATE);
	}
	
	public final SharedPreferences getPreferences() {
		return preferences;
	}
}
