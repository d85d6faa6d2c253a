/*
 * Static lookups against PackageManager, Build and Settings; nothing is cached, so each call asks
 * the platform again.
 */
package com.ff.sdk.ffinstall.business.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

/**
 * Facts about the app and the device that the SDK sends with its requests.
 */
public final class DeviceInfo {

    /**
     * The application's "FFINSTALL_APPKEY" meta-data, or null when it is missing.
     */
    public static String getAppKey(Context context) {
        try {
            return context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData.getString("FFINSTALL_APPKEY");
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package is logged and treated as having no appkey, so callers must be
            // ready for null.
            Logger.logError(e.getMessage());
            return null;
        }
    }

    public static String getApplicationId(Context context) {
        return context.getPackageName();
    }

    public static String getOsVersion() {
        // RELEASE is the version text users see, such as "13", not the API level number.
        return Build.VERSION.RELEASE;
    }

    public static String getDevice() {
        return Build.MODEL;
    }

    /**
     * Settings.Secure.ANDROID_ID.
     */
    public static String getIme(Context context) {
        // ANDROID_ID is a per-device value read from secure settings on each call.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
