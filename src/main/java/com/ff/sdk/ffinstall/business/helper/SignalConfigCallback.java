/*
 * Turns the signal config reply into onSuccess or onFailure on the listener passed in by
 * SignalConfigFetcher. The flag is data.vs_flag in the whitespace-stripped JSON, and only a true
 * flag gives onSuccess. A false or missing flag, malformed JSON, a missing data object or a
 * transport failure all give onFailure, and each call is skipped when no listener was given.
 */
package com.ff.sdk.ffinstall.business.helper;

import com.ff.sdk.ffinstall.business.network.http.client.HttpCallbacks;
import com.ff.sdk.ffinstall.business.util.Logger;
import com.ff.sdk.ffinstall.business.util.StringUtils;
import com.ff.sdk.ffinstall.business.util.ObjectChecks;

import org.json.JSONObject;

final class SignalConfigCallback extends HttpCallbacks.ResponseCallback {
    final SignalConfigFetcher owner;
    final SignalConfigFetcher.SignalListener signalListener;

    SignalConfigCallback(SignalConfigFetcher signalConfigFetcher,
                         SignalConfigFetcher.SignalListener signalListener) {
        this.owner = signalConfigFetcher;
        this.signalListener = signalListener;
    }

    @Override
    public final void onSuccess(Object response) {
        String responseStr = (String) response;
        try {
            responseStr = StringUtils.removeWhitespace(responseStr);
            JSONObject result = new JSONObject(responseStr);
            // A missing data object makes optJSONObject return null, so this line throws and the
            // catch reports onFailure; optBoolean reads a missing flag as false.
            boolean signal = result.optJSONObject("data").optBoolean("vs_flag");
            Logger.logWarning(result.optJSONObject("data").toString());
            if (signal) {
                if (!ObjectChecks.isNull(signalListener)) {
                    signalListener.onSuccess();
                }
            } else {
                if (!ObjectChecks.isNull(signalListener)) {
                    signalListener.onFailure();
                }
            }
        } catch (Exception e) {
            if (!ObjectChecks.isNull(signalListener)) {
                signalListener.onFailure();
            }
        }
    }
    
    @Override
    public final void onFailure(int statusCode, String errInfo) {
        // The status code and error text are not passed to the listener.
        if (!ObjectChecks.isNull(signalListener)) {
            signalListener.onFailure();
        }
    }
}
