/*
 * Sends one event to the fixed event address as a form POST and drops the answer, so the caller
 * never learns whether it arrived. HttpRequester runs the request on its own thread, so report
 * returns at once and may be called from the main thread.
 */
package com.ff.sdk.ffinstall.business.helper;

import android.content.Context;

import com.ff.sdk.ffinstall.business.network.http.client.HttpCallbacks;
import com.ff.sdk.ffinstall.business.network.http.client.HttpRequester;

import java.util.HashMap;
import java.util.Map;

/**
 * 事件上报
 */
public final class EventReporter {
    /**
     * 上报事件，结果不处理
     *
     * @param context 上下文
     * @param appKey  应用的appKey
     * @param data    事件数据
     * @param type    事件类型
     */
    public final void report(Context context, String appKey, String data, String type) {
        Map<String, String> paramsMap = new HashMap<>();
        // Every event carries the caller's three values plus fixed v and os fields;
        // HttpRequester.encode sends a null appKey, data or type as an empty value.
        paramsMap.put("appkey", appKey);
        paramsMap.put("type", type);
        paramsMap.put("data", data);
        paramsMap.put("v", "1.2.7");
        paramsMap.put("os", "android");
        HttpRequester.request("https://api.service.example/ffinstall_log/event", paramsMap,
                new HttpCallbacks.ResponseCallback() {
                    @Override
                    public void onSuccess(Object response) {
                    }

                    @Override
                    public void onFailure(int statusCode, String errInfo) {
                    }
                }, true);
    }
}
