/*
 * Reads application meta-data through the game activity's context, so it needs
 * AppActivity.onCreate to have run; before that the context is null.
 */
package org.cocos2dx.lua.tool;

import android.content.Context;
import android.content.pm.PackageManager;

import org.cocos2dx.lua.AppActivity;

public class Utils {
    /**
     * The application's meta-data string for key, or null when it is missing.
     */
    public static String getApplicationMetaData(String key) {
        Context context = AppActivity.getGameActivity();
        try {
            return context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package gives null, the same result as a missing key.
            return null;
        }
    }
}
