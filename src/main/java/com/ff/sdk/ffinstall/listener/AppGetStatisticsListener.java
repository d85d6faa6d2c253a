package com.ff.sdk.ffinstall.listener;

/**
 * Receives the install parameters of InstallQuerier.queryInstallWithStatistics.
 */
public interface AppGetStatisticsListener {
    /**
     * @param customData the install's custom data, or "" when there is none or the query failed
     * @param type       the kind of match; InstallQuerier always passes "collision"
     */
    void onGetStatisticsFinish(String customData, String type);
}
