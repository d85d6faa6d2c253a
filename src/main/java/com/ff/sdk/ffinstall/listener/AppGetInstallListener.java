package com.ff.sdk.ffinstall.listener;

/**
 * Receives the install parameters of InstallQuerier.queryInstall.
 */
public interface AppGetInstallListener {
    /**
     * @param customData the install's custom data, or "" when there is none or the query failed
     */
    void onGetInstallFinish(String customData);
}
