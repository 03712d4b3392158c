/*
 * Wraps one MMKV store, opened by the ID PREF_NAME in multi-process mode, as a static key-value
 * store with typed put and get, key checks, remove and clear. init opens the store early. Every
 * method also opens it itself while kv is still null, so any entry point leaves kv set for the
 * others. Getters return the supplied default when a key is absent. The one-argument getString
 * uses an empty string as its default.
 */
package com.dorrivik.cityhome.utils;

import android.content.Context;

import com.tencent.mmkv.MMKV;

import java.util.Map;

/**
 * 基于MMKV的简易封装
 */
public class PreferenceTool {

    /**
     * Shared by every method. It is null until init or the first call opens the store.
     */
    private static MMKV kv;

    /**
     * Used as the MMKV store ID. Changing it opens a different store, so values saved under the
     * old ID are not found.
     */
    public final static String PREF_NAME = "com.dorrivik.cityhome_preferences";

    public static void init(Context context) {
        kv = MMKV.mmkvWithID(PREF_NAME, MMKV.MULTI_PROCESS_MODE);
    }

    /**
     * 检查键值是否存在
     *
     * @return 键存在，返回true，否则返回false
     */
    public static boolean contains(String key) {
        // This same null check opens the store on first use in every accessor below.
        if (kv == null) {
            kv = MMKV.mmkvWithID(PREF_NAME, MMKV.MULTI_PROCESS_MODE);
        }
        return kv.contains(key);
    }

    /**
     * 检查所有键值
     */
    public static Map<String, ?> getAll() {
        if (kv == null) {
            kv = MMKV.mmkvWithID(PREF_NAME, MMKV.MULTI_PROCESS_MODE);
        }
        return kv.getAll();
    }

    /**
     * 存入值到SP
     */
    public static void putInt(String key, int val) {
        if (kv == null) {
            kv = MMKV.mmkvWithID(PREF_NAME, MMKV.MULTI_PROCESS_MODE);
        }
        kv.encode(key, val);
    }

    /**
     * 存入值到SP
     */
    public static void putString(String key, String val) {
        if (kv == null) {
            kv = MMKV.mmkvWithID(PREF_NAME, MMKV.MULTI_PROCESS_MODE);
        }
        kv.encode(key, val);
    }

    /**
     * 存入值到SP
     */
    public static void putBoolean(String key, boolean val) {
        if (kv == null) {
            kv = MMKV.mmkvWithID(PREF_NAME, MMKV.MULTI_PROCESS_MODE);
        }
        kv.encode(key, val);
    }

    /**
     * 从SP获取值
     */
    public static int getInt(String key, int defaultValue) {
        if (kv == null) {
            kv = MMKV.mmkvWithID(PREF_NAME, MMKV.MULTI_PROCESS_MODE);
        }
        // decodeInt returns defaultValue when the key was never stored.
        return kv.decodeInt(key, defaultValue);
    }

    /**
     * 从SP获取值, 默认值为空字符串
     */
    public static String getString(String key) {
        if (kv == null) {
            kv = MMKV.mmkvWithID(PREF_NAME, MMKV.MULTI_PROCESS_MODE);
        }
        return kv.decodeString(key, "");
    }

    /**
     * 从SP获取值
     */
    public static String getString(String key, String defaultValue) {
        if (kv == null) {
            kv = MMKV.mmkvWithID(PREF_NAME, MMKV.MULTI_PROCESS_MODE);
        }
        // Returns defaultValue, which may itself be null, when the key is missing.
        return kv.decodeString(key, defaultValue);
    }

    /**
     * 从SP获取值
     */
    public static boolean getBoolean(String key, boolean defaultValue) {
        if (kv == null) {
            kv = MMKV.mmkvWithID(PREF_NAME, MMKV.MULTI_PROCESS_MODE);
        }
        return kv.decodeBool(key, defaultValue);
    }

    /**
     * 移出某个key值
     */
    public static void remove(String key) {
        if (kv == null) {
            kv = MMKV.mmkvWithID(PREF_NAME, MMKV.MULTI_PROCESS_MODE);
        }
        // Removes only this key. Other keys stay untouched.
        kv.remove(key);
    }

    /**
     * 清除所有键值
     */
    public static void clear() {
        if (kv == null) {
            kv = MMKV.mmkvWithID(PREF_NAME, MMKV.MULTI_PROCESS_MODE);
        }
        // Deletes every key in this PREF_NAME store only. Stores opened under other IDs are not
        // affected.
        kv.clear();
    }

}
