/*
 * Reads and writes typed values in the private SharedPreferences file "yuanleliving" through a
 * single instance built on the application context. Reads return the given default for a missing
 * key. Writes use apply, so they are visible to reads at once and reach disk in the background.
 */
package com.bradetro.yuanleliving.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.bradetro.yuanleliving.MyApplication;

/**
 * The app's key-value settings in one SharedPreferences file.
 */
public class PreferenceUtil {
    /**
     * Rebuilt by getInstance; getInstance is synchronized, so concurrent first calls share one
     * object.
     */
    private static PreferenceUtil sInstance;
    private final Context mContext;
    private final SharedPreferences mSp;

    private PreferenceUtil(Context context) {
        mContext = context;
        mSp = context.getSharedPreferences("yuanleliving", Context.MODE_PRIVATE);
    }

    public static synchronized PreferenceUtil getInstance() {
        // Also rebuilt when MyApplication.getInstance() returns a different object than the one
        // this instance was made with, so it never reads through an old application's context.
        if (sInstance == null || sInstance.mContext != MyApplication.getInstance()) {
            sInstance = new PreferenceUtil(MyApplication.getInstance());
        }
        return sInstance;
    }

    public String getString(String key, String def) {
        return mSp.getString(key, def);
    }

    public void putString(String key, String value) {
        // Each put opens and applies its own editor, so several puts are separate writes.
        mSp.edit().putString(key, value).apply();
    }

    public int getInt(String key, int def) {
        return mSp.getInt(key, def);
    }

    public void putInt(String key, int value) {
        mSp.edit().putInt(key, value).apply();
    }

    public boolean getBool(String key, boolean def) {
        return mSp.getBoolean(key, def);
    }

    public void putBool(String key, boolean value) {
        mSp.edit().putBoolean(key, value).apply();
    }
}
