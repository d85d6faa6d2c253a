/*
 * Requests the wwwroot configuration for an app key from a fixed endpoint. fetchWebRoot sends
 * ctype 2, the key and the SDK version, and UrlInfoHandler receives the reply along with the
 * WebRootListener. The listener's contract is either onSuccess with an SdkConfig or a bare
 * onFailure.
 */
package com.ff.sdk.ffinstall.business.helper;

import com.ff.sdk.ffinstall.business.network.http.client.HttpRequester;
import com.ff.sdk.ffinstall.model.SdkConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * wwwroot接口请求
 */
public final class WebRootFetcher {
    /**
     * 请求接口 返回wwwroot配置
     *
     * @param appKey           APPKEY
     * @param webRootListener 回调实例
     */
    public final void fetchWebRoot(String appKey,
                               WebRootListener webRootListener) {
        // 组装请求参数
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("ctype", "2");
        // appKey is not checked; a null value goes into the map as it is.
        paramsMap.put("appkey", appKey);
        paramsMap.put("ver", "1.2.7");
        // 发送请求
        HttpRequester.request("https://api.service.example/wwwroot", paramsMap
                , new UrlInfoHandler(this, webRootListener), true);
    }
    
    /**
     * 获取WWWroot回调
     */
    public interface WebRootListener {
        /**
         * 获取WWWroot成功回调
         *
         * @param sdkConfig 配置数据
         */
        void onSuccess(SdkConfig sdkConfig);
    
        /**
         * 获取WWWroot失败回调
         */
        void onFailure();
    }
    
}
