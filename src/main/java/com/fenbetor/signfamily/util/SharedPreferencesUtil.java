/*
 * Wraps one private preferences file, "sign_family", in a single shared instance. The instance is
 * built the first time getInstance is called, and it reads SignFamilyApplication.appContext at
 * that moment, so the application context must be set before any use. Reads return the given
 * default when a key is absent. Writes go through apply.
 */
package com.fenbetor.signfamily.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenbetor.signfamily.application.SignFamilyApplication;

/**
 * 本地配置存储（账号、城市、定位等）
 */
public class SharedPreferencesUtil {

    private static final String FILE_NAME = "sign_family";

    private final SharedPreferences preferences;

    /**
     * The holder class is loaded only when getInstance first reads INSTANCE, so creation is lazy.
     * Class loading makes that creation happen exactly once, even across threads.
     */
    private static class InstanceHolder {
        private static final SharedPreferencesUtil INSTANCE = new SharedPreferencesUtil();
    }

    public static SharedPreferencesUtil getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private SharedPreferencesUtil() {
        // Throws if appContext is still null, which would then fail the holder's class
        // initialisation.
        preferences = SignFamilyApplication.appContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public float getFloat(String key, float defValue) {
        return preferences.getFloat(key, defValue);
    }

    public void putString(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after the put already sees the new value.
        preferences.edit().putString(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void putFloat(String key, float value) {
        preferences.edit().putFloat(key, value).apply();
    }
}
