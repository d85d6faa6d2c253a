/*
 * Typed reads and writes on the task_data preference file. Each method delegates to the matching
 * in-file helper of SpHelper with the fixed file name, so task data is kept under its own file
 * name.
 */
package com.ff.sdk.ffinstall.business.util;

import android.content.Context;

/**
 * 读写SI_TASK_DATA_SP_FILE里的数据
 */
public final class TaskDataStore extends SpHelper {
    /**
     * Every method uses this one name, so renaming it leaves data saved under the old file unread.
     */
    private static final String SI_TASK_DATA_SP_FILE = "task_data";

    public static boolean saveBoolean(Context context, String key, boolean value) {
        // The boolean returned by each save method comes straight from the SpHelper helper it
        // calls.
        return putBooleanInFile(context, SI_TASK_DATA_SP_FILE, key, value);
    }

    public static boolean readBoolean(Context context, String key, boolean defaultValue) {
        return getBooleanInFile(context, SI_TASK_DATA_SP_FILE, key, defaultValue);
    }

    public static boolean saveString(Context context, String key, String value) {
        return putStringInFile(context, SI_TASK_DATA_SP_FILE, key, value);
    }

    public static String readString(Context context, String key, String defaultValue) {
        return getStringInFile(context, SI_TASK_DATA_SP_FILE, key, defaultValue);
    }

    /**
     * The value is stored as given.
     */
    public static boolean saveLong(Context context, String key, long value) {
        return putLongInFile(context, SI_TASK_DATA_SP_FILE, key, value);
    }

    public static long readLong(Context context, String key, long defaultValue) {
        return getLongInFile(context, SI_TASK_DATA_SP_FILE, key, defaultValue);
    }

    public static boolean removeTaskData(Context context) {
        // Clears every key in the file at once, not just the entries of a single task.
        return clearFile(context, SI_TASK_DATA_SP_FILE);
    }
}
