/*
 * Writes every call only to Logcat and ignores the Context except in onResume, onPause and
 * getCuid; unlike the Baidu stat SDK, no event, page, session, channel or version is stored or
 * uploaded.
 */
package com.baidu.mtjstatsdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.Arrays;
import java.util.UUID;

/**
 * Stand-in for the Baidu MTJ stat SDK, an analytics service that is not served. Each call is
 * written as one android.util.Log line under TAG, "name[arg, ...] key=appKey"; getCuid answers a
 * device id made once and kept in the app's preferences.
 */
public class StatSDKService {
    public static final String TAG = "MtjStat";

    public static void log(String name, String appKey, Object... args) {
        Log.i(TAG, name + Arrays.toString(args) + " key=" + appKey);
    }

    public static void setAppChannel(Context context, String channel, boolean saveChannel, String appKey) {
        log("setAppChannel", appKey, channel, saveChannel);
    }

    public static void setAppVersionName(String versionName, String appKey) {
        log("setAppVersionName", appKey, versionName);
    }

    public static void onResume(Context context, String appKey) {
        log("onResume", appKey, context.getClass().getSimpleName());
    }

    public static void onPause(Context context, String appKey) {
        log("onPause", appKey, context.getClass().getSimpleName());
    }

    public static void onEvent(Context context, String eventId, String label, int acc, String appKey) {
        log("onEvent", appKey, eventId, label, acc);
    }

    public static void onEventStart(Context context, String eventId, String label, String appKey) {
        log("onEventStart", appKey, eventId, label);
    }

    public static void onEventEnd(Context context, String eventId, String label, String appKey) {
        log("onEventEnd", appKey, eventId, label);
    }

    public static void onEventDuration(Context context, String eventId, String label, int duration, String appKey) {
        log("onEventDuration", appKey, eventId, label, duration);
    }

    public static void onPageStart(Context context, String pageName, String appKey) {
        log("onPageStart", appKey, pageName);
    }

    public static void onPageEnd(Context context, String pageName, String appKey) {
        log("onPageEnd", appKey, pageName);
    }

    public static String getCuid(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("mtj_stat", Context.MODE_PRIVATE);
        String cuid = prefs.getString("cuid", null);
        if (cuid == null) {
            cuid = UUID.randomUUID().toString().replace("-", "").toUpperCase();
            prefs.edit().putString("cuid", cuid).apply();
        }
        return cuid;
    }
}
