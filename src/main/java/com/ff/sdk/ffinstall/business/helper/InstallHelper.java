/*
 * A single process-wide int kept in a static field and shared by every caller; the private
 * constructor allows no instances.
 */
package com.ff.sdk.ffinstall.business.helper;

/**
 * State of the install query. InstallQuerier.notifyInstallFinish resets it to 0 when a query ends.
 */
public final class InstallHelper {
    public static int state = 0;

    private InstallHelper() {
    }
}
