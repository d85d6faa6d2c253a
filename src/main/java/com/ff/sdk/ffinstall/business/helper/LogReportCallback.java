/*
 * Callback for the task log upload sent by LogReporter. Both the success handler and the failure
 * handler have empty bodies, so the reply and any error are discarded.
 */
package com.ff.sdk.ffinstall.business.helper;

import com.ff.sdk.ffinstall.business.network.http.client.HttpCallbacks;

/**
 * 日志上报回调
 */
final class LogReportCallback extends HttpCallbacks.ResponseCallback {
    /**
     * 持有LogReporter的引用
     */
    final LogReporter owner;
    
    LogReportCallback(LogReporter logReporter) {
        this.owner = logReporter;
    }
    
    @Override
    public final void onFailure(int statusCode, String errInfo) {
    }
    
    @Override
    public final void onSuccess(Object response) {
    }
}
