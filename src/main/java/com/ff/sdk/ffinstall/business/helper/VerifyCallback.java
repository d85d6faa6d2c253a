/*
 * Maps the reply to the app-key check from AppKeyVerifier onto its KeyStatusListener. The
 * whitespace-stripped JSON must carry status 0 and a true appkey flag for onSuccess. Otherwise the
 * status picks one of several fixed failure messages, and parse errors and transport failures also
 * go to AppKeyVerifier.notifyFailure.
 */
package com.ff.sdk.ffinstall.business.helper;

import com.ff.sdk.ffinstall.business.network.http.client.HttpCallbacks;
import com.ff.sdk.ffinstall.business.util.StringUtils;
import com.ff.sdk.ffinstall.listener.KeyStatusListener;

import org.json.JSONObject;

/**
 * 校验回调
 */
final class VerifyCallback extends HttpCallbacks.ResponseCallback {
    final AppKeyVerifier verifier;
    final KeyStatusListener listener;
    
    VerifyCallback(AppKeyVerifier verifier, KeyStatusListener keyCheckListener) {
        this.verifier = verifier;
        this.listener = keyCheckListener;
    }
    
    @Override
    public final void onSuccess(Object response) {
        String responseStr = (String) response;
        try {
            responseStr = StringUtils.removeWhitespace(responseStr);
            JSONObject resultObject = new JSONObject(responseStr);
            String status = resultObject.optString("status");
            boolean appkeySame = resultObject.optBoolean("appkey");
            // Both conditions are required. Status 0 with a false or missing appkey flag matches
            // none of the later branches and gets the generic failure at the end.
            if (appkeySame && "0".equals(status)) {
                if (listener != null) {
                    listener.onSuccess();
                }
            } else if ("1".equals(status)) {
                AppKeyVerifier.notifyFailure(listener, "包名与appkey不一致");
            } else if ("-1".equals(status)) {
                AppKeyVerifier.notifyFailure(listener, "系统错误");
            } else if ("-2".equals(status)) {
                AppKeyVerifier.notifyFailure(listener, "没有上传apk包到官网控制台");
            } else if ("-3".equals(status)) {
                AppKeyVerifier.notifyFailure(listener, "apk包中没有填写appkey");
            } else if ("-4".equals(status)) {
                AppKeyVerifier.notifyFailure(listener, "appkey已过期");
            } else {
                AppKeyVerifier.notifyFailure(listener, "appkey校验失败");
            }
        } catch (Exception e) {
            // A parse error passes the exception message, which may be null.
            AppKeyVerifier.notifyFailure(listener, e.getMessage());
        }
    }
    
    @Override
    public final void onFailure(int statusCode, String errInfo) {
        // The HTTP status code is dropped; only the error text is passed on.
        AppKeyVerifier.notifyFailure(listener, "onFailure:" + errInfo);
    }
}
