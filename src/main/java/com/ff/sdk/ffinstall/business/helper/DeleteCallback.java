/*
 * Turns the server reply to InstallQuerier.queryInstallWithCallback into a yes or no result for a
 * ResultCallback. onSuccess strips whitespace, parses JSON and reports success only when status is
 * the string 0. Parse errors and transport failures report false with a message, and every result
 * goes through InstallQuerier.notifyCallback, which ignores a null callback.
 */
package com.ff.sdk.ffinstall.business.helper;

import com.ff.sdk.ffinstall.business.network.http.client.HttpCallbacks;
import com.ff.sdk.ffinstall.business.util.Logger;
import com.ff.sdk.ffinstall.business.util.StringUtils;
import com.ff.sdk.ffinstall.core.ResultCallback;

import org.json.JSONObject;

/**
 * 删除请求回调
 */
final class DeleteCallback extends HttpCallbacks.ResponseCallback {
    final InstallQuerier querier;
    final ResultCallback callback;

    DeleteCallback(InstallQuerier querier, ResultCallback callback) {
        super();
        this.querier = querier;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object result) {
        String response = (String) result;
        response = StringUtils.removeWhitespace(response);
        try {
            JSONObject resultObject = new JSONObject(response);
            String status = resultObject.optString("status");
            // status=0 go on
            if (!"0".equals(status)) {
                String message = "delete failed【" + status + "】";
                InstallQuerier.notifyCallback(callback, false, message);
                return;
            }
            String message = "success";
            InstallQuerier.notifyCallback(callback, true, message);
        } catch (Exception e) {
            Logger.logStop();
            // The exception message becomes the failure info, and it may be null.
            String message = e.getMessage();
            InstallQuerier.notifyCallback(callback, false, message);
        }
    }

    @Override
    public final void onFailure(int statusCode, String message) {
        Logger.logError("onFailure: " + statusCode + ", " + message);
        InstallQuerier.notifyCallback(callback, false, message);
    }
}
