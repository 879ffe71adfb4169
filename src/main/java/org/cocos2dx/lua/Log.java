/*
 * Each method passes its message straight to the android.util.Log method of the same level; only
 * debug, info and error are offered here.
 */
package org.cocos2dx.lua;

/**
 * Writes to Android's log; calls without a tag use DEFAULT_TAG.
 */
public class Log {
    private static final String DEFAULT_TAG = "cocos";

    public static void d(String msg) {
        d(DEFAULT_TAG, msg);
    }

    public static void d(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }

    public static void i(String msg) {
        i(DEFAULT_TAG, msg);
    }

    public static void i(String tag, String msg) {
        android.util.Log.i(tag, msg);
    }

    public static void e(String msg) {
        e(DEFAULT_TAG, msg);
    }

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, msg);
    }
}
