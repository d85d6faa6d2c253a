/*
 * Turns the web-root HTTP answer into exactly one WebRootListener call: onSuccess with a parsed
 * SdkConfig, or a bare onFailure. HttpRequester calls this handler on the main looper, so the
 * listener runs there too.
 */
package com.ff.sdk.ffinstall.business.helper;

import com.ff.sdk.ffinstall.business.network.http.client.HttpCallbacks;
import com.ff.sdk.ffinstall.business.util.StringUtils;
import com.ff.sdk.ffinstall.model.SdkConfig;

import org.json.JSONObject;

/**
 * Turns the wwwroot response into one WebRootListener call.
 */
final class UrlInfoHandler extends HttpCallbacks.ResponseCallback {
    final WebRootFetcher owner;
    final WebRootFetcher.WebRootListener webRootListener;

    UrlInfoHandler(WebRootFetcher webRootFetcher, WebRootFetcher.WebRootListener webRootListener) {
        this.owner = webRootFetcher;
        this.webRootListener = webRootListener;
    }

    @Override
    public final void onSuccess(Object response) {
        String responseStr = (String) response;
        SdkConfig sdkConfig = null;
        try {
            responseStr = StringUtils.removeWhitespace(responseStr);
            JSONObject result = new JSONObject(responseStr);
            // Only status "0" with a "data" object counts; anything else, bad JSON included,
            // gives onFailure.
            JSONObject data = result.optJSONObject("data");
            if ("0".equals(result.optString("status")) && data != null) {
                // fromJson never returns null, so reaching this line always leads to onSuccess,
                // even when verify, install and delete are all absent and come back as empty
                // strings.
                sdkConfig = SdkConfig.fromJson(data);
            }
        } catch (Exception e) {
            sdkConfig = null;
        }
        // The listener is called outside the try, so an exception it throws is not reported as a
        // second, failed answer.
        if (sdkConfig != null) {
            webRootListener.onSuccess(sdkConfig);
        } else {
            webRootListener.onFailure();
        }
    }

    @Override
    public final void onFailure(int statusCode, String errInfo) {
        // The HTTP status and message are dropped; the listener only learns that the fetch failed.
        webRootListener.onFailure();
    }
}
