package com.ff.sdk.ffinstall.business.network.http.client;

/**
 * 网络请求回调
 */
public final class HttpCallbacks {
    /**
     * HttpRequester delivers exactly one of these calls, on the main looper.
     */
    public abstract static class ResponseCallback {
        /**
         * @param response the response body as a String
         */
        public abstract void onSuccess(Object response);

        /**
         * @param statusCode the HTTP status, or -1 for an IOException
         * @param errInfo    the error message
         */
        public abstract void onFailure(int statusCode, String errInfo);
    }
}
