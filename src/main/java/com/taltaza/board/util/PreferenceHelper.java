/*
 * Wraps one private SharedPreferences file, opened by name, with typed getters and putters plus
 * named accessors for city id, city name, type and keyword. Every write goes through a single
 * editor created in the constructor and is committed synchronously, so each setter blocks until
 * the data is stored. When a key is absent, the getters return the caller's default, or null for
 * the named accessors.
 */
package com.taltaza.board.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

/**
 * Util class to handle the preferences
 */
public class PreferenceHelper {

    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;
    /**
     * These key names are shared by the named setters and getters and can also be passed to the
     * generic get and put methods.
     */
    public static String cityIdKey = "city_id";
    public static String cityNameKey = "city_name";
    public static String typeKey = "type";
    public static String keyWordKey = "key_word";

    /**
     * @param context
     *            Context
     * @param prefsName
     *            preference name
     */
    public PreferenceHelper(Context context, String prefsName) {

        // MODE_PRIVATE restricts the file to this app; helpers opened with the same prefsName read
        // and write the same data.
        prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        // One editor serves all writes, so any change staged on it is committed by whichever
        // method commits next.
        editor = prefs.edit();
    }

    public void setCityId(String cityId) {
        editor.putString(cityIdKey, cityId);
        // The commit is synchronous, and its success flag is discarded here, unlike in the put*
        // methods.
        editor.commit();
    }

    public String getType() {
        return prefs.getString(typeKey, null);
    }

    public String getCityId() {
        return  prefs.getString(cityIdKey, null);
    }

    public void setCityName(String cityName) {
        editor.putString(cityNameKey, cityName);
        editor.commit();
    }

    public String getCityName() {
        return  prefs.getString(cityNameKey, null);
    }

    public void setKeyWord(String keyWord) {
        editor.putString(keyWordKey, keyWord);
        editor.commit();
    }

    public String getKeyWord() {
        return prefs.getString(keyWordKey, null);
    }

    /**
     * Reading a key that was stored with a different type throws ClassCastException.
     */
    public String getString(String key, String val) {
        return prefs.getString(key, val);
    }

    public void setType(String type) {
        editor.putString(typeKey, type);
        editor.commit();
    }

    public boolean getBoolean(String key, boolean val) {

        return prefs.getBoolean(key, val);
    }

    public int getInt(String key, int val) {

        return prefs.getInt(key, val);
    }

    public long getLong(String key, long val) {

        return prefs.getLong(key, val);
    }

    public float getFloat(String key, float val) {

        return prefs.getFloat(key, val);
    }

    /**
     * @return true if success
     */
    public boolean putString(String key, String value) {

        // Returns the result of commit, which is false when writing to storage failed.
        return editor.putString(key, value).commit();
    }

    /**
     * @return true if success
     */
    public boolean putBoolean(final String key, boolean value) {

        return editor.putBoolean(key, value).commit();
    }

    /**
     * @return true if success
     */
    public boolean putInt(final String key, int value) {

        return editor.putInt(key, value).commit();
    }

    /**
     * @return true if success
     */
    public boolean putStringSet(final String key, Set<String> val) {

        return editor.putStringSet(key, val).commit();
    }

    /**
     * @return true if success
     */
    public boolean putLong(final String key, long value) {

        return editor.putLong(key, value).commit();
    }

    /**
     * @return true if success
     */
    public boolean putFloat(final String key, float value) {

        return editor.putFloat(key, value).commit();
    }

    /**
     * Remove Key
     *
     * @return true if success
     */
    public boolean remove(final String key) {

        // The removal is committed at once, so later reads of the key return the caller's default.
        return editor.remove(key).commit();
    }
}
