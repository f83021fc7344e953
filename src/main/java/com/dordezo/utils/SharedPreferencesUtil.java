/*
 * Reads and writes string values in the private "hzf_user" preferences file.
 */
package com.dordezo.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

public class SharedPreferencesUtil {
    private String fileName;
    private int mode;
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;
    
    @SuppressLint("CommitPrefEdits")
	public SharedPreferencesUtil(Context context)
    {
        fileName = "hzf_user";
        mode = Context.MODE_PRIVATE;
        prefs = context.getSharedPreferences(fileName, mode);

        // One editor is created here and reused by every write, each of which ends in a
        // synchronous commit.
        editor = prefs.edit();
    }

    public final void saveAll(Map<String, String> dict)
    {
        // All pairs are staged before a single commit, so they are written together.
        for (String key : dict.keySet()) {
            editor.putString(key, dict.get(key));
        }
        editor.commit();
    }

    public final String getString(String key)
    {
        String value = "";
        if (prefs != null)
        {
            // A missing key yields an empty string.
            value = prefs.getString(key, "");
        }
        return value;
    }

    public final void removeKey(String key)
    {
        editor.remove(key);
        editor.commit();
    }
}
