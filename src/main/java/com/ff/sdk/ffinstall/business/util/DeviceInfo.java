package com.ff.sdk.ffinstall.business.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

/**
 * Facts about the app and the device that the SDK sends with its requests.
 */
public final class DeviceInfo {
    private DeviceInfo() {
    }

    /**
     * The application's "FFINSTALL_APPKEY" meta-data, or null when the context is null or the
     * value is missing. A value aapt stored as a number is returned as its text.
     */
    public static String getAppKey(Context context) {
        if (context == null) {
            return null;
        }
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData == null) {
                return null;
            }
            Object value = info.metaData.get("FFINSTALL_APPKEY");
            return value == null ? null : String.valueOf(value);
        } catch (Exception e) {
            Logger.logError(e.getMessage());
            return null;
        }
    }

    /**
     * The package name, or "" for a null context.
     */
    public static String getApplicationId(Context context) {
        return context == null ? "" : context.getPackageName();
    }

    /**
     * Build.VERSION.RELEASE, for example "10".
     */
    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Build.MODEL.
     */
    public static String getDevice() {
        return Build.MODEL;
    }

    /**
     * Settings.Secure.ANDROID_ID, or "" for a null context or when it cannot be read.
     */
    public static String getIme(Context context) {
        if (context == null) {
            return "";
        }
        try {
            String id = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            return id == null ? "" : id;
        } catch (Exception e) {
            Logger.logError(e.getMessage());
            return "";
        }
    }
}
