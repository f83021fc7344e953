/*
 * Recursively deletes every file and subdirectory under a fixed folder on external storage, then
 * the folder itself, logging each step.
 */
package com.dordezo.utils;

import android.os.Environment;
import android.util.Log;

import java.io.File;

/**
 * clears the formats directory and its subdirectories, which hold cached pictures
 */
public final class ImageCacheCleaner {

    
    /**
     * Public and non-final, so other code can repoint the target folder before clearing.
     */
    public static String cacheDir = Environment.getExternalStorageDirectory() + "/formats/";
    
    public static void clearDirectory() {
        clearDirectory(new File(cacheDir));
    }

    private static void clearDirectory(File dir) {
        if (dir.exists() && dir.isDirectory()) {
            for(File each : dir.listFiles()) {
                if(each.isFile()) {
                    each.delete();
                } else if(each.isDirectory()) {
                    clearDirectory(each);
                }
                Log.e("", "删除图片成功");
            }
            // Runs only after the contents are removed, since deleting a non-empty directory
            // fails.
            if (dir.delete()) {
                Log.e("", "删除目录成功");
            } else {
                Log.e("", "删除目录失败");
            }
        }
    }
    
}
