package com.ff.sdk.ffinstall.listener;

/**
 * Result of the appkey check (AppKeyVerifier). Exactly one method is called per check.
 */
public interface KeyStatusListener {
    /**
     * The server accepted the appkey for this application id.
     */
    void onSuccess();

    /**
     * @param errInfo why the check failed; may be null when it comes from an exception message
     */
    void onFail(String errInfo);
}
