/*
 * Sends an app-key check to a caller-given URL and reports the outcome through a
 * KeyStatusListener. verifyAppKey builds a flat parameter map from the key, the application id
 * from DeviceInfo, the SDK version and an OS string, then hands it to HttpRequester with a
 * VerifyCallback. Failures from that callback and from the early null-context exit both go through
 * notifyFailure, which drops them quietly when no listener was given.
 */
package com.ff.sdk.ffinstall.business.helper;

import android.content.Context;

import com.ff.sdk.ffinstall.business.network.http.client.HttpRequester;
import com.ff.sdk.ffinstall.business.util.DeviceInfo;
import com.ff.sdk.ffinstall.listener.KeyStatusListener;
import com.ff.sdk.ffinstall.business.util.ObjectChecks;

import java.util.HashMap;
import java.util.Map;

/**
 * APP校验请求
 */
public final class AppKeyVerifier {
    /**
     * 发送appkey的校验请求
     *
     * @param context 上下文
     * @param appKey  APPKey
     * @param ipUrl   校验请求地址
     */
    public final void verifyAppKey(Context context, String appKey, String ipUrl,
                                   KeyStatusListener keyCheckListener) {
        // A null context stops before any request is sent, because the application id cannot be
        // read without it; the listener gets onFail instead.
        if (ObjectChecks.isNull(context)) {
            notifyFailure(keyCheckListener, "context 为空");
            return;
        }
        // 组装请求参数
        Map<String, String> params = new HashMap<>();
        params.put("appkey", appKey);
        params.put("applicationid", DeviceInfo.getApplicationId(context));
        // The same version literal is used by the other request builders in this package, so
        // change them together.
        params.put("v", "1.2.7");
        // The prefix and the version are joined with no separator, so if getOsVersion returns 13
        // the value sent is android13.
        params.put("os", "android" + DeviceInfo.getOsVersion());
        // 发送请求
        HttpRequester.request(ipUrl, params,
                new VerifyCallback(this, keyCheckListener), true);
    }

    /**
     * 发送校验失败的回调
     */
    static void notifyFailure(KeyStatusListener keyCheckListener, String errInfo) {
        if (keyCheckListener != null) {
            keyCheckListener.onFail(errInfo);
        }
    }
}
