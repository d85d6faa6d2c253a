/*
 * Wraps SharedPreferences access with null-tolerant static reads and writes, caching one
 * SharedPreferences per file name. The short methods all target the "ffinstall" file and delegate
 * to the *InFile variants, which resolve preferences through getPreferencesForKey and
 * getPreferences. Every public method is synchronized on the class, and writes use commit. Each
 * put or remove therefore blocks until the change is written and reports success as a boolean.
 */
package com.ff.sdk.ffinstall.business.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.ff.sdk.ffinstall.core.SdkManager;

import java.util.concurrent.ConcurrentHashMap;

public class SpHelper {
    /**
     * Maps a file name to its SharedPreferences. The first instance obtained for a name is reused,
     * even when later calls pass a different Context.
     */
    private static ConcurrentHashMap<String, SharedPreferences> prefsCache = new ConcurrentHashMap<>();

    /**
     * Returns null for an empty file name, or when neither the given Context nor SdkManager's
     * Context is available. Otherwise it returns the cached or newly loaded private-mode
     * preferences.
     */
    private static SharedPreferences getPreferences(Context sContext, String spFileName) {
        if (ObjectChecks.isEmpty(spFileName)) {
            return null;
        } else {
            if (ObjectChecks.isNull(sContext)) {
                // A null Context falls back to SdkManager's stored Context, so callers can pass
                // null when SdkManager holds one.
                sContext = SdkManager.getInstance().getContext();
            }

            if (ObjectChecks.isNull(sContext)) {
                return null;
            } else {
                if (prefsCache == null) {
                    prefsCache = new ConcurrentHashMap<>();
                }

                SharedPreferences prefs = prefsCache.get(spFileName);
                if (ObjectChecks.isNull(prefs)) {
                    prefs = sContext.getSharedPreferences(spFileName, Context.MODE_PRIVATE);
                }

                if (!ObjectChecks.isNull(prefs)) {
                    prefsCache.put(spFileName, prefs);
                }

                return prefs;
            }
        }
    }

    /**
     * An empty file name or key yields null, which makes every put report false and every get
     * return its fallback.
     */
    private static SharedPreferences getPreferencesForKey(Context context, String prefFileName, String key) {
        return !ObjectChecks.isEmpty(prefFileName) && !ObjectChecks.isEmpty(key) ? getPreferences(context, prefFileName) : null;
    }

    /**
     * The convenience methods below use the fixed "ffinstall" file. The class-wide lock is
     * reentrant, so calling the synchronized *InFile variants from here does not deadlock.
     */
    public static synchronized boolean putBoolean(Context context, String sKey, boolean sValue) {
        return putBooleanInFile(context, "ffinstall", sKey, sValue);
    }

    public static synchronized boolean getBoolean(Context context, String sKey, boolean sDefValue) {
        return getBooleanInFile(context, "ffinstall", sKey, sDefValue);
    }

    public static synchronized boolean putString(Context context, String sKey, String sValue) {
        return putStringInFile(context, "ffinstall", sKey, sValue);
    }

    public static synchronized String getString(Context context, String sKey, String sDefValue) {
        return getStringInFile(context, "ffinstall", sKey, sDefValue);
    }

    public static synchronized boolean putLong(Context context, String sKey, long sValue) {
        return putLongInFile(context, "ffinstall", sKey, sValue);
    }

    public static synchronized long getLong(Context context, String sKey, long sDefValue) {
        return getLongInFile(context, "ffinstall", sKey, sDefValue);
    }

    public static synchronized boolean remove(Context context, String sKey) {
        return removeInFile(context, "ffinstall", sKey);
    }

    public static synchronized boolean contains(Context context, String sKey) {
        return containsInFile(context, "ffinstall", sKey);
    }

    public static synchronized boolean putBooleanInFile(Context context, String prefsName, String sKey, boolean sValue) {
        SharedPreferences prefs = getPreferencesForKey(context, prefsName, sKey);
        if (ObjectChecks.isNull(prefs)) {
            return false;
        } else {
            Editor editor = prefs.edit();
            editor.putBoolean(sKey, sValue);
            // commit writes synchronously and returns whether the write succeeded. false is also
            // returned when the preferences could not be resolved.
            return editor.commit();
        }
    }

    public static synchronized boolean getBooleanInFile(Context context, String prefsName, String sKey, boolean sDefValue) {
        SharedPreferences prefs = getPreferencesForKey(context, prefsName, sKey);
        // Without preferences this returns false, not sDefValue, so a default of true is lost in
        // that case.
        return ObjectChecks.isNull(prefs) ? false : prefs.getBoolean(sKey, sDefValue);
    }

    public static synchronized boolean putStringInFile(Context context, String prefsName, String sKey, String sValue) {
        SharedPreferences prefs = getPreferencesForKey(context, prefsName, sKey);
        if (ObjectChecks.isNull(prefs)) {
            return false;
        } else {
            Editor editor = prefs.edit();
            editor.putString(sKey, sValue);
            return editor.commit();
        }
    }

    public static synchronized String getStringInFile(Context context, String prefsName, String sKey, String sDefValue) {
        SharedPreferences prefs = getPreferencesForKey(context, prefsName, sKey);
        // Unlike the boolean getter, the string and long getters return the caller's default when
        // preferences are missing.
        return ObjectChecks.isNull(prefs) ? sDefValue : prefs.getString(sKey, sDefValue);
    }

    public static synchronized boolean putLongInFile(Context context, String prefsName, String sKey, long sValue) {
        SharedPreferences prefs = getPreferencesForKey(context, prefsName, sKey);
        if (ObjectChecks.isNull(prefs)) {
            return false;
        } else {
            Editor editor = prefs.edit();
            editor.putLong(sKey, sValue);
            return editor.commit();
        }
    }

    public static synchronized long getLongInFile(Context context, String prefsName, String sKey, long sDefValue) {
        SharedPreferences prefs = getPreferencesForKey(context, prefsName, sKey);
        return ObjectChecks.isNull(prefs) ? sDefValue : prefs.getLong(sKey, sDefValue);
    }

    /**
     * Private, so only remove(Context, String) reaches it, and it always targets "ffinstall".
     */
    private static synchronized boolean removeInFile(Context context, String prefsName, String sKey) {
        SharedPreferences prefs = getPreferencesForKey(context, prefsName, sKey);
        if (ObjectChecks.isNull(prefs)) {
            return false;
        } else {
            Editor editor = prefs.edit();
            editor.remove(sKey);
            return editor.commit();
        }
    }

    public static synchronized boolean containsInFile(Context context, String prefsName, String sKey) {
        SharedPreferences prefs = getPreferencesForKey(context, prefsName, sKey);
        return ObjectChecks.isNull(prefs) ? false : prefs.contains(sKey);
    }

    /**
     * Goes through getPreferences directly because there is no key to validate. clear removes
     * every entry in the named file.
     */
    public static synchronized boolean clearFile(Context context, String prefsName) {
        SharedPreferences prefs = getPreferences(context, prefsName);
        if (ObjectChecks.isNull(prefs)) {
            return false;
        } else {
            Editor editor = prefs.edit();
            editor.clear();
            return editor.commit();
        }
    }
}
