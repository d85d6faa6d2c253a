package com.ff.sdk.ffinstall.core;

/**
 * Result of a request that only succeeds or fails, such as InstallQuerier.queryInstallWithCallback.
 */
public interface ResultCallback {
    /**
     * @param success whether the request succeeded
     * @param info    "success", or why it failed (may be null when it comes from an exception)
     */
    void onResult(boolean success, String info);
}
