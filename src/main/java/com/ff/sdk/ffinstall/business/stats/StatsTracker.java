/*
 * Nothing checks that calls come in pairs: trackEnd without trackStart still writes, and a null
 * code gives keys such as "stats_start_null".
 */
package com.ff.sdk.ffinstall.business.stats;

import com.ff.sdk.ffinstall.business.util.SpHelper;

/**
 * Keeps, per code, the time in milliseconds of its latest start and end in the ffinstall
 * preferences, under "stats_start_" + code and "stats_end_" + code. It uses the SdkManager
 * context, so nothing is kept before SdkManager.init.
 */
public final class StatsTracker {
    private static final StatsTracker INSTANCE = new StatsTracker();

    private StatsTracker() {
    }

    public static StatsTracker getInstance() {
        return INSTANCE;
    }

    public void trackStart(String code) {
        SpHelper.putLong(null, "stats_start_" + code, System.currentTimeMillis());
    }

    public void trackEnd(String code) {
        SpHelper.putLong(null, "stats_end_" + code, System.currentTimeMillis());
    }
}
