/*
 * A process-wide singleton holding one Context. init may run more than once, and each call
 * replaces the held context, so getContext returns whatever the last init stored.
 */
package com.ff.sdk.ffinstall.core;

import android.content.Context;

/**
 * Holds the SDK's application context, which SpHelper and LogReporter fall back to when they are
 * given none. getContext() is null until init runs.
 */
public final class SdkManager {
    private static final SdkManager INSTANCE = new SdkManager();

    private Context context;

    public static SdkManager getInstance() {
        return INSTANCE;
    }

    /**
     * Keeps the application context, so a passed Activity is not retained.
     */
    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }
}
