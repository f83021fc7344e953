/*
 * Keeps JSON objects on disk under string keys, one file per key in an "ACache" folder of the app
 * cache directory, with file bookkeeping handed to a DiskCache2 store. getInstance hands out one
 * instance per folder and process id. putJSONObject adds PrefixUtil's expiry prefix to the JSON
 * text before writing. readFile checks that prefix on the way back, strips it and removes the
 * entry once it reports expired, so getJSONObject gives null for missing, expired or unreadable
 * entries.
 */
package com.dordezo.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 磁盘缓存工具类
 */
public final class DiskCache {

	/**
	 * Instances keyed by folder path plus process suffix; lookup and insert build the same string,
	 * because a File's string form is its path.
	 */
	private static Map<String, DiskCache> instances = new HashMap<String, DiskCache>();
	private DiskCache2  store;

	public static DiskCache getInstance(Context ctx) {
		File dir = new File(ctx.getCacheDir(), "ACache");
		String instance_key = dir.getAbsoluteFile() + processSuffix();
		DiskCache aCache = instances.get(instance_key);
		if (aCache == null) {
			// 50000000 and Integer.MAX_VALUE are passed to DiskCache2 as its max_size and
			// max_count.
			aCache = new DiskCache(dir, 50000000, Integer.MAX_VALUE);
			instances.put(dir.getAbsolutePath()+processSuffix(), aCache);
		}
		return aCache;
	}

	private static String processSuffix(){
		return "_" + android.os.Process.myPid();
	}
	
	private DiskCache(File dir, long max_size, int max_count) {
		if (!dir.exists()) {
			if (!dir.mkdirs()) {
				throw new RuntimeException("can't make dirs in " + dir.getAbsolutePath());
			}
		}
		store = new DiskCache2(dir, max_size, max_count);
	}

	private String readFile(String key) {
		String result = null;
		boolean expired = false;
		// The store returns the key's file whether or not it exists; a missing file leaves the
		// result null.
		File file = store.touch(key);
		if (file.exists()) {
			BufferedReader reader = null;
			try {
				reader = new BufferedReader(new FileReader(file));
				String new_line = "";
				String current_line;
				while ((current_line = reader.readLine()) != null) {
					// Lines are joined without their line breaks.
					new_line += current_line;
				}
				// 过期
				if (PrefixUtil.isExpired(new_line)) {
					expired = true;
				} else {
					result = PrefixUtil.stripPrefix(new_line);
				}
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				if (reader != null) {
					try {
						reader.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
			// 过期的缓存在关闭文件后移除
			if (expired) {
				exists(key);
			}
		}
		return result;
	}

	public final JSONObject getJSONObject(String key) {
		String JSONString = readFile(key);
		JSONObject obj = null;
		try {
			obj = new JSONObject(JSONString);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return obj;
	}
	
	/**
	 * 保存 cache 对象
	 * @param key
	 * @param obj 
	 * @param saveTime 未使用，保存时间固定为 43200
	 */
	public final void putJSONObject(String key, JSONObject obj, int saveTime) {
		String str = PrefixUtil.addPrefix(43200, obj.toString());
		
		File file = store.fileFor(key);
		BufferedWriter writer = null;
		try {
			writer = new BufferedWriter(new FileWriter(file), 1024);
			writer.write(str);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (writer != null) {
				try {
					writer.flush();
					writer.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			// Runs in finally, so the file is handed to the store even when opening or writing
			// failed.
			store.put(file);
		}
	}

	/**
	 * Removes the key's entry through the store and returns the store's boolean result.
	 */
	public final boolean exists(String key) {
		return store.remove(key);
	}

}
